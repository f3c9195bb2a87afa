/*
 * Computes a straight horizontal row of positions starting at the block next to the clicked face,
 * running perpendicular to the player's horizontal look direction. The row length comes from the
 * RangeSetting. The row is slid sideways one step at a time until canPlaceLine accepts every cell,
 * and if no shift fits, the unshifted row is returned.
 */
package org.peltelio.cbt.mode.modes

import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3965
import org.peltelio.cbt.mode.BuildMode
import org.peltelio.cbt.mode.setting.RangeSetting
import org.peltelio.cbt.util.WorldUtils

object LineMode : BuildMode(
    class_2561.method_43471("text.cbt.build_mode.line"),
    icon = class_2960.method_60655("cbt", "textures/gui/line.png"),
    RangeSetting("Length", 3, 1, 7)
) {
    override val shouldPreview: Boolean = true

    override fun calculatePlacementPositions(
        world: class_1937,
        hitResult: class_3965,
        playerPos: class_2338
    ): List<class_2338> {
        val placementPos = hitResult.method_17777().method_10093(hitResult.method_17780())
        val lookDir = WorldUtils.getHorizontalLookDirection(playerPos, hitResult.method_17777())
        val lineDir = lookDir.method_10170()

        val length = (setting as RangeSetting).currentValue
        val offset = length / 2
        // center is how many cells the row reaches back from placementPos: length 3 gives offset 1
        // and center 1 (cells -1..+1), while length 4 gives offset 2 and center 1 (cells -1..+2),
        // so even-length rows lean toward lineDir.
        val center = if (length % 2 == 0) offset - 1 else offset

        // Try shifting the line further to each side until it fits
        for (shift in 0..length) {
            // At each step the negative shift is tried before the positive one; at shift 0 both
            // candidates are the same row.
            listOf(
                generateLinePositions(placementPos, lineDir, center, length, -shift),
                generateLinePositions(placementPos, lineDir, center, length, shift)
            ).forEach { positions ->
                if (canPlaceLine(world, positions)) return positions
            }
        }

        return generateLinePositions(placementPos, lineDir, center, length, 0)
    }

    private fun generateLinePositions(
        center: class_2338,
        lineDir: class_2350,
        offset: Int,
        length: Int,
        shift: Int
    ): List<class_2338> {
        // A positive shift moves the start toward lineDir, because it reduces how far the start is
        // pushed the opposite way.
        val startPos = center.method_10079(lineDir.method_10153(), offset - shift)

        return List(length) { i ->
            startPos.method_10079(lineDir, i)
        }
    }

    private fun canPlaceLine(world: class_1937, positions: List<class_2338>): Boolean {
        return positions.all { pos ->
            world.method_8320(pos).method_45474()
        }
    }
}
