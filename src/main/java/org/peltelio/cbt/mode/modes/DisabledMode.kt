/*
 * Build mode that places nothing: it has no icon and no adjustable setting, turns preview off and
 * always returns an empty list of placement positions.
 */
package org.peltelio.cbt.mode.modes

import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_3965
import org.peltelio.cbt.mode.BuildMode
import org.peltelio.cbt.mode.setting.NoSetting

object DisabledMode : BuildMode(
    class_2561.method_43471("text.cbt.build_mode.disabled"),
    icon = null,
    NoSetting
) {
    override val shouldPreview: Boolean = false

    override fun calculatePlacementPositions(
        world: class_1937,
        hitResult: class_3965,
        playerPos: class_2338
    ): List<class_2338> = emptyList()
}
