/*
 * Draws the current build mode's icon and setting text just below the screen centre on each HUD
 * frame, once initialize registers the callback. Nothing is drawn for DisabledMode or when the
 * config turns the overlay off.
 */
package org.peltelio.cbt.render

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_9779
import org.peltelio.cbt.CBTClientMod
import org.peltelio.cbt.mode.BuildModeManager
import org.peltelio.cbt.mode.modes.DisabledMode

object HudRenderer {

    fun initialize() {
        HudRenderCallback.EVENT.register { drawContext, tickCounter -> render(drawContext, tickCounter) }
    }

    private fun render(drawContext: class_332, tickCounter: class_9779) {
        val client = class_310.method_1551()

        if (client.field_1690.field_1842) return
        if (!CBTClientMod.config.enableHudOverlay) return

        val currentMode = BuildModeManager.currentMode

        if (currentMode == DisabledMode) return

        val centerX = drawContext.method_51421() / 2
        val centerY = drawContext.method_51443() / 2

        if (currentMode.icon != null) {
            // The 16-pixel icon starts 8 left of centre, so it is centred horizontally, and 4
            // pixels below centre.
            val iconX = centerX - 8
            val iconY = centerY + 4

            drawContext.method_25290(currentMode.icon, iconX, iconY, 0f, 0f, 16, 16, 16, 16)
        }

        // The text starts where the icon ends, even when no icon is drawn; with centerY 120 the
        // icon covers rows 124 to 139 and the text starts at 140.
        val textY = centerY + 4 + 12 + 4
        drawContext.method_27534(client.field_1772, currentMode.setting.displayText, centerX, textY, 0xFFFFFFFF.toInt())
    }
}
