/*
 * Declares the user-editable settings that AutoConfig stores under the name "cbt". Placement and
 * HUD switches sit at the top level, and the preview look is grouped in a nested object that the
 * screen shows collapsed.
 */
package org.peltelio.cbt.config

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.annotation.ConfigEntry

import org.peltelio.cbt.util.ColorUtils

@Config(name = "cbt")
class CBTConfig : ConfigData {
    @ConfigEntry.Gui.CollapsibleObject
    var preview: Preview = Preview()

    var placeDelayTicks: Int = 1

    @ConfigEntry.Gui.Tooltip
    var useCycleKeyForPlacement: Boolean = false

    var enableHudOverlay: Boolean = true

    class Preview {
        var enabled: Boolean = true
        var filled: Boolean = true

        @ConfigEntry.ColorPicker(allowAlpha = true)
        var validFillColor: Int = ColorUtils.rgbaInt(0, 255, 0, 63)

        @ConfigEntry.ColorPicker(allowAlpha = true)
        var validOutlineColor: Int = ColorUtils.rgbaInt(0, 200, 0, 255)

        @ConfigEntry.ColorPicker(allowAlpha = true)
        var invalidFillColor: Int = ColorUtils.rgbaInt(255, 0, 0, 63)

        @ConfigEntry.ColorPicker(allowAlpha = true)
        var invalidOutlineColor: Int = ColorUtils.rgbaInt(200, 0, 0, 255)
    }
}
