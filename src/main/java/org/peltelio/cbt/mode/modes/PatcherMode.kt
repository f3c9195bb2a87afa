/*
 * Fills gaps in the layer directly below the player. It lazily walks every position within a
 * circle of the RangeSetting radius at the player's Y minus one. It keeps only the positions that
 * are replaceable and that touch a solid block on a horizontal side or above.
 */
package org.peltelio.cbt.mode.modes

import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3965
import org.peltelio.cbt.mode.BuildMode
import org.peltelio.cbt.mode.setting.RangeSetting

object PatcherMode : BuildMode(
    class_2561.method_43471("text.cbt.build_mode.patcher"),
    icon = class_2960.method_60655("cbt", "textures/gui/patcher.png"),
    RangeSetting("Range", 4, 1, 7)
) {
    override val shouldPreview: Boolean = true

    override fun calculatePlacementPositions(
        world: class_1937,
        hitResult: class_3965,
        playerPos: class_2338
    ): List<class_2338> {
        val maxRange = (setting as RangeSetting).currentValue
        val floorY = playerPos.method_10264() - 1

        return generatePositions(playerPos, maxRange, floorY)
            .filter { pos -> isValidPosition(world, pos) }
            .toList()
    }

    // Positions within a circle of the given radius on the floor layer
    private fun generatePositions(
        center: class_2338,
        radius: Int,
        floorY: Int
    ) = sequence {
        for (x in center.method_10263() - radius..center.method_10263() + radius) {
            for (z in center.method_10260() - radius..center.method_10260() + radius) {
                val pos = class_2338(x, floorY, z)
                val dx = x - center.method_10263()
                val dz = z - center.method_10260()
                // The squared-distance test is inclusive. Radius 1 yields the center and its four
                // orthogonal neighbours (5 positions). Radius 2 yields 13, since corners such as
                // (2,1) give 5 > 4.
                if (dx * dx + dz * dz <= radius * radius) {
                    yield(pos)
                }
            }
        }
    }

    private fun isValidPosition(world: class_1937, pos: class_2338): Boolean {
        // Positions already holding a non-replaceable block are skipped.
        if (!world.method_8320(pos).method_45474()) return false

        // Below is not checked, so a cell supported only from underneath is not patched.
        val adjacentPositions = listOf(
            pos.method_10095(),
            pos.method_10072(),
            pos.method_10078(),
            pos.method_10067(),
            pos.method_10084()
        )

        // Needs at least one solid neighbour
        return adjacentPositions.any { adjacentPos ->
            val state = world.method_8320(adjacentPos)
            !state.method_26215() && !state.method_45474()
        }
    }
}
