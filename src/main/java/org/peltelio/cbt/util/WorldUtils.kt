/*
 * Picks and orders block positions for placement, then sends the placement to the server.
 * getValidPlacementPositions sorts candidates with placementOrderComparator and keeps those whose
 * state passes method_45474. Unless the player's method_31549().field_7477 flag is set, it also
 * caps the count by the block items held in hand. placeBlock checks the held stack and the target,
 * then asks findOptimalHitResult for a face. That method ranks the six neighbours and uses
 * calculateHitPositionInFace for the hit point, after which placeBlock sends a class_2885 and then
 * a class_2879 through field_3944.
 */
package org.peltelio.cbt.util

import net.minecraft.class_1268
import net.minecraft.class_1657
import net.minecraft.class_1747
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_243
import net.minecraft.class_2879
import net.minecraft.class_2885
import net.minecraft.class_3965
import net.minecraft.class_746
import kotlin.math.abs

object WorldUtils {
    /**
     * Sorts ascending by the method_1022 value between each position's method_46558 vector and
     * referencePos; sortedWith is stable, so equal keys keep their input order.
     */
    fun placementOrderComparator(referencePos: class_243): Comparator<class_2338> {
        return compareBy { pos ->
            pos.method_46558().method_1022(referencePos)
        }
    }

    fun getValidPlacementPositions(
        player: class_746,
        candidatePositions: List<class_2338>,
        referencePos: class_243,
    ): List<class_2338> {
        val world = player.method_37908()

        // With this flag set there is no count limit, and every candidate passing method_45474 is
        // returned in sorted order.
        if (player.method_31549().field_7477) {
            return candidatePositions.sortedWith(placementOrderComparator(referencePos))
                .filter { world.method_8320(it).method_45474() }
        }

        val mainHandStack = player.method_6047()
        val offHandStack = player.method_6079()

        val mainBlockItem = mainHandStack.method_7909() as? class_1747
        val offBlockItem = offHandStack.method_7909() as? class_1747

        // Counts from both hands are summed only when both hold the same class_1747; otherwise the
        // main hand wins, so main 10 and off 5 of a different block give 10.
        val blocksInHand = when {
            mainBlockItem != null && offBlockItem != null && mainBlockItem == offBlockItem -> {
                mainHandStack.method_7947() + offHandStack.method_7947()
            }
            mainBlockItem != null -> mainHandStack.method_7947()
            offBlockItem != null -> offHandStack.method_7947()
            else -> 0
        }

        val orderedCandidatePositions = candidatePositions
            .sortedWith(placementOrderComparator(referencePos))

        val validPlacementPositions = mutableListOf<class_2338>()
        var blocksUsed = 0

        for (pos in orderedCandidatePositions) {
            val blockState = world.method_8320(pos)
            if (!blockState.method_45474()) continue

            // Only positions that pass the check are counted, so with 3 blocks in hand the fourth
            // passing position ends the loop, and with 0 the result is empty.
            blocksUsed++
            if (blocksUsed > blocksInHand) break

            validPlacementPositions += pos
        }

        return validPlacementPositions
    }

    fun getHorizontalLookDirection(playerPos: class_2338, targetPos: class_2338): class_2350 {
        val deltaX = playerPos.method_10263() - targetPos.method_10263()
        val deltaZ = playerPos.method_10260() - targetPos.method_10260()

        // Choose direction based on the *larger* offset
        return if (abs(deltaX) > abs(deltaZ)) {
            // Equal X and Z offsets fall to the Z branch; deltaX is player minus target, so a
            // positive value gives field_11039.
            if (deltaX > 0) class_2350.field_11039 else class_2350.field_11034
        } else {
            if (deltaZ > 0) class_2350.field_11043 else class_2350.field_11035
        }
    }

    fun placeBlock(pos: class_2338, player: class_746, hand: class_1268) {
        val stack = player.method_5998(hand)

        // Nothing is sent when the stack is empty, its item is not a class_1747, or the target
        // fails method_45474.
        if (stack.method_7960() || stack.method_7909() !is class_1747) return
        val world = player.method_37908()

        if (!world.method_8320(pos).method_45474()) return

        val hitResult = findOptimalHitResult(pos, player)

        player.field_3944.method_52787(class_2885(hand, hitResult, 0))
        player.field_3944.method_52787(class_2879(hand))
    }


    fun findOptimalHitResult(targetPos: class_2338, player: class_1657): class_3965 {
        val world = player.method_37908()
        val playerPos = player.method_24515()
        val playerEyePos = player.method_33571()

        // Each direction is scored by its neighbour: 0 if it fails both method_26215 and
        // method_45474 and is not playerPos, 1 if it fails only method_26215, else 2; ties keep
        // entries order.
        val directions = class_2350.entries.sortedBy { direction ->
            val adjacentPos = targetPos.method_10093(direction)
            val adjacentState = world.method_8320(adjacentPos)

            when {
                !adjacentState.method_26215() && !adjacentState.method_45474() && adjacentPos != playerPos -> 0
                !adjacentState.method_26215() -> 1
                else -> 2
            }
        }

        // The enum has exactly the six entries matched in calculateHitPositionInFace, so
        // firstOrNull always finds one.
        val bestDirection = directions.firstOrNull() ?: class_2350.field_11036
        // The result pairs this hit point with bestDirection.method_10153() and the neighbour in
        // bestDirection.
        val hitVec = calculateHitPositionInFace(targetPos, bestDirection, playerEyePos)

        return class_3965(
            hitVec,
            bestDirection.method_10153(),
            targetPos.method_10093(bestDirection),
            false
        )
    }


    private fun calculateHitPositionInFace(blockPos: class_2338, face: class_2350, playerEyePos: class_243): class_243 {
        // Center point of the given face of the block
        val centerX = blockPos.method_10263().toDouble() + 0.5
        val centerY = blockPos.method_10264().toDouble() + 0.5
        val centerZ = blockPos.method_10260().toDouble() + 0.5

        // Returns the centre of the given face, so blockPos (2, 5, -3) with field_11034 gives
        // (3.0, 5.5, -2.5).
        return when (face) {
            class_2350.field_11033 -> class_243(centerX, blockPos.method_10264().toDouble(), centerZ)
            class_2350.field_11036 -> class_243(centerX, blockPos.method_10264() + 1.0, centerZ)
            class_2350.field_11043 -> class_243(centerX, centerY, blockPos.method_10260().toDouble())
            class_2350.field_11035 -> class_243(centerX, centerY, blockPos.method_10260() + 1.0)
            class_2350.field_11039 -> class_243(blockPos.method_10263().toDouble(), centerY, centerZ)
            class_2350.field_11034 -> class_243(blockPos.method_10263() + 1.0, centerY, centerZ)
        }
    }
}
