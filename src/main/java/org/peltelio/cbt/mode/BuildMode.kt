/*
 * Base type for a build mode. It holds a label, an optional icon and one setting, and each
 * subclass computes its target positions and decides whether to preview them.
 */
package org.peltelio.cbt.mode

import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3965

import org.peltelio.cbt.mode.setting.Setting

abstract class BuildMode(val display: class_2561, val icon: class_2960?, val setting: Setting<*>) {
    abstract fun calculatePlacementPositions(world: class_1937, hitResult: class_3965, playerPos: class_2338): List<class_2338>

    abstract val shouldPreview: Boolean

    /**
     * Open so a mode can override it; by default it passes the direction to its setting.
     */
    open fun cycleSetting(direction: Int) {
        setting.cycle(direction)
    }
}
