/*
 * Draws one block-sized box per preview position after translucent world rendering, coloured by
 * whether the position can be placed. Callers push positions through updatePreviewPositions, which
 * replaces the list and recomputes the valid set from the player's position at that moment.
 * renderPreview only reads both fields, so validity reflects the last update, not the current
 * frame. Config chooses the four colours and whether boxes are filled with an edge or only
 * outlined.
 */
package org.peltelio.cbt.render

import java.awt.Color
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_310
import org.peltelio.cbt.CBTClientMod
import org.peltelio.cbt.util.WorldUtils

object PreviewRenderer {

    /**
     * The latest list handed in; it is replaced whole, never changed in place.
     */
    private var previewPositions = emptyList<class_2338>()
    /**
     * The subset of previewPositions judged placeable at the last update.
     */
    private val validPositions = mutableSetOf<class_2338>()

    fun initialize() {
        WorldRenderEvents.AFTER_TRANSLUCENT.register { context -> renderPreview(context) }
    }

    fun updatePreviewPositions(positions: List<class_2338>) {
        previewPositions = positions
        updateValidPositions()
    }

    private fun updateValidPositions() {
        validPositions.clear()

        // With no player the set stays empty, so every box gets the invalid colours.
        val player = class_310.method_1551().field_1724 ?: return

        validPositions.addAll(WorldUtils.getValidPlacementPositions(
            player,
            previewPositions,
            player.method_19538()
        ))
    }

    private fun renderPreview(context: WorldRenderContext) {
        if (previewPositions.isEmpty() || !CBTClientMod.config.preview.enabled) return

        val stack = context.matrixStack()

        for (pos in previewPositions) {
            val isValid = validPositions.contains(pos)

            val outlineColor = if (isValid)
                CBTClientMod.config.preview.validOutlineColor
            else
                CBTClientMod.config.preview.invalidOutlineColor

            // Passing true makes Color take its alpha from the top byte of the config int.
            val colorOutline = Color(outlineColor, true)

            val fillColor = if (isValid)
                CBTClientMod.config.preview.validFillColor
            else
                CBTClientMod.config.preview.invalidFillColor

            val colorFill = Color(fillColor, true)

            val vecPos = class_243(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble())
            val boxSize = class_243(1.0, 1.0, 1.0)

            if (CBTClientMod.config.preview.filled) {
                RenderHelper.renderEdged(stack, colorFill, colorOutline, vecPos, boxSize)
            } else {
                RenderHelper.renderOutline(stack, colorOutline, vecPos, boxSize)
            }
        }
    }
}
