/*
 * Returns a vertical column of positions rising from the block next to the clicked face. Its
 * height is either the RangeSetting value or, in auto mode, the most common height among the
 * columns surrounding that base block.
 */
package org.peltelio.cbt.mode.modes

import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3965
import org.peltelio.cbt.mode.BuildMode
import org.peltelio.cbt.mode.setting.RangeSetting

object WallMode : BuildMode(
    class_2561.method_43471("text.cbt.build_mode.wall"),
    icon = class_2960.method_60655("cbt", "textures/gui/wall.png"),
    RangeSetting("Height", 3, 1, 8, supportsAuto = true)
) {
    override val shouldPreview: Boolean = true

    override fun calculatePlacementPositions(
        world: class_1937,
        hitResult: class_3965,
        playerPos: class_2338
    ): List<class_2338> {
        val placementPos = hitResult.method_17777().method_10093(hitResult.method_17780())

        val wallHeight = (setting as RangeSetting).let { rangeSetting ->
            if (rangeSetting.isAuto) detectWallHeight(world, placementPos) else rangeSetting.currentValue
        }

        return List(wallHeight) { y -> placementPos.method_10086(y) }
    }

    private fun detectWallHeight(world: class_1937, basePos: class_2338): Int {
        val surroundingHeights = mutableListOf<Int>()

        for (dx in -1..1) {
            for (dz in -1..1) {
                // Only the eight horizontal neighbours at the base level are checked, and columns
                // of height 0 or 1 are ignored.
                if (dx == 0 && dz == 0) continue

                val checkPos = basePos.method_10069(dx, 0, dz)
                val height = findStructureHeight(world, checkPos)
                // Example: neighbour heights 4, 4, 2 and 5 give 4. On a tie, the height seen first
                // in the dx-then-dz scan wins. If no column is taller than 1, the result falls
                // back to 3.
                if (height > 1) {
                    surroundingHeights.add(height)
                }
            }
        }

        // Find most common height
        return surroundingHeights
            .groupingBy { it }
            .eachCount()
            .maxByOrNull { it.value }
            ?.key ?: 3
    }

    private fun findStructureHeight(world: class_1937, basePos: class_2338): Int {
        var height = 0
        var currentPos = basePos

        // Counts consecutive non-air, non-replaceable blocks upward from basePos, stopping at the
        // first gap or at 10, so an auto height can reach 10.
        while (height < 10) {
            val state = world.method_8320(currentPos)
            if (state.method_26215() || state.method_45474()) break
            height++
            currentPos = currentPos.method_10084()
        }

        return height
    }
}
