/*
 * Turns a single press of the use key into a batch of queued block placements, then places them at
 * a configured pace on the client tick. initialize hooks a block-use callback and the end-of-tick
 * event. onClientTick detects a fresh press and fills the queue through enqueuePlacementPositions,
 * then places at most one position per tick and refreshes the preview. The queue, the press flag
 * and targetPlayerPos are shared between these steps.
 */
package org.peltelio.cbt

import java.util.ArrayDeque
import java.util.Queue

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1747
import net.minecraft.class_239
import net.minecraft.class_243
import net.minecraft.class_310
import net.minecraft.class_3965
import net.minecraft.class_746
import net.minecraft.class_2338

import org.peltelio.cbt.mode.BuildModeManager
import org.peltelio.cbt.mode.modes.DisabledMode
import org.peltelio.cbt.render.PreviewRenderer
import org.peltelio.cbt.util.WorldUtils

object BuildHandler {
    /**
     * FIFO of positions still to place; a contains check before each add keeps duplicates out.
     */
    private val blocksToPlace: Queue<class_2338> = ArrayDeque()
    private var ticksSinceLastPlacement = 0
    /**
     * Use-key state from the previous tick, so that holding the key enqueues only once.
     */
    private var wasUseKeyPressed = false
    private var lastCalculatedPositions: List<class_2338> = emptyList()

    /**
     * Player position captured at enqueue time and kept until the queue empties, so the preview
     * keeps the same origin while a batch drains.
     */
    private var targetPlayerPos: class_243? = null

    /**
     * Initializes the build handler by registering necessary event listeners.
     */
    fun initialize() {
        // Returns class_1269.field_5814 under the same mode and cycle-key conditions the tick
        // handler uses to enqueue, and field_5811 otherwise. The hand and hit result are ignored
        // here.
        UseBlockCallback.EVENT.register { player, world, hand, hitResult ->
            if (!world.field_9236) return@register class_1269.field_5811

            val currentMode = BuildModeManager.currentMode
            val useCycleKey = CBTClientMod.config.useCycleKeyForPlacement

            if (currentMode != DisabledMode &&
                (!useCycleKey || ModKeybindings.isCycleModeKeyHeld())
            ) {
                class_1269.field_5814
            } else {
                class_1269.field_5811
            }
        }
        ClientTickEvents.END_CLIENT_TICK.register { client -> onClientTick(client) }
    }

    /**
     * Adds filtered block positions to the placement queue.
     */
    private fun enqueuePlacementPositions(hitResult: class_3965, player: class_746) {
        val mode = BuildModeManager.currentMode

        if (mode == DisabledMode) return
        targetPlayerPos = player.method_19538()

        // Mode positions are first kept only where the block state passes method_45474, then
        // narrowed by WorldUtils against the stored player position.
        val potentialPositions = mode.calculatePlacementPositions(
            player.method_37908(), hitResult, player.method_24515()
        )
            .filter { pos ->
                player.method_37908().method_8320(pos).method_45474()
            }

        val validPlacementPositions = WorldUtils.getValidPlacementPositions(
            player, potentialPositions, targetPlayerPos!!
        )

        validPlacementPositions.forEach { pos ->
            if (!blocksToPlace.contains(pos)) {
                blocksToPlace.add(pos)
            }
        }
    }


    /**
     * Main client tick handler: Manages block placement queue and preview updates.
     */
    private fun onClientTick(client: class_310) {
        val player = client.field_1724 ?: return

        val isUseKeyPressed = client.field_1690.field_1904.method_1434()

        // True only on the first tick the key is down.
        if (isUseKeyPressed && !wasUseKeyPressed) {
            val useHand = getHandWithBlock(player)

            if (useHand != null) {
                val hitResult = client.field_1765 as? class_3965
                if (hitResult != null && hitResult.method_17783() == class_239.class_240.field_1332) {
                    if (CBTClientMod.config.useCycleKeyForPlacement) {
                        if (ModKeybindings.isCycleModeKeyHeld()) {
                            enqueuePlacementPositions(hitResult, player)
                        }
                    } else {
                        enqueuePlacementPositions(hitResult, player)
                    }
                }
            }
        }
        wasUseKeyPressed = isUseKeyPressed

        // With placeDelayTicks 3, the counter reaches 3 on the third tick with a non-empty queue,
        // so one position is placed and the counter resets. A value of 0 or 1 places every tick.
        if (blocksToPlace.isNotEmpty()) {
            ticksSinceLastPlacement++
            if (ticksSinceLastPlacement >= CBTClientMod.config.placeDelayTicks) {
                val targetPos = blocksToPlace.poll() ?: return

                // The position is already polled at this point, so if no block is held it is
                // dropped and the counter keeps its value.
                val useHand = getHandWithBlock(player) ?: return

                // Checked again because the world may have changed since the position was queued.
                if (player.method_37908().method_8320(targetPos).method_45474()) {
                    WorldUtils.placeBlock(targetPos, player, useHand)
                }

                ticksSinceLastPlacement = 0
            }
        } else {
            // An empty queue ends the batch, so the preview falls back to the player's current
            // position.
            targetPlayerPos = null
        }

        updatePreviewPositions(client)
    }

    /**
     * Updates the preview positions based on current crosshair target and mode.
     */
    private fun updatePreviewPositions(client: class_310) {
        val player = client.field_1724 ?: return
        val hitResult = client.field_1765

        var showPreview = BuildModeManager.currentMode != DisabledMode
        if (CBTClientMod.config.useCycleKeyForPlacement) {
            showPreview = showPreview && ModKeybindings.isCycleModeKeyHeld()
        }

        // The preview needs an active mode, the cycle-key condition, a field_1332 hit, a held
        // class_1747 item and shouldPreview. Otherwise an empty list clears the renderer.
        lastCalculatedPositions = if (showPreview &&
            hitResult is class_3965 &&
            hitResult.method_17783() == class_239.class_240.field_1332 &&
            getHandWithBlock(player) != null &&
            BuildModeManager.currentMode.shouldPreview
        ) {
            BuildModeManager.currentMode.calculatePlacementPositions(
                player.method_37908(), hitResult,
                targetPlayerPos?.let { class_2338.method_49638(it) } ?: player.method_24515()
            )
        } else {
            emptyList()
        }
        PreviewRenderer.updatePreviewPositions(lastCalculatedPositions)
    }

    /**
     * Gets the hand holding a block item.
     */
    private fun getHandWithBlock(player: class_746): class_1268? {
        // The main hand is checked first, so it wins when both hands hold class_1747 items.
        return when {
            player.method_6047().method_7909() is class_1747 -> class_1268.field_5808
            player.method_6079().method_7909() is class_1747 -> class_1268.field_5810
            else -> null
        }
    }
}
