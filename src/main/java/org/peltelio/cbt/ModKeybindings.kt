package org.peltelio.cbt

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3675

import org.peltelio.cbt.mode.BuildModeManager
import org.lwjgl.glfw.GLFW

object ModKeybindings {
    private const val CATEGORY = "key.category.cbt.main"
    /**
     * Reading this before register() throws, so isCycleModeKeyHeld needs register() to have run
     * first.
     */
    lateinit var CYCLE_MODE_BIND: class_304

    /**
     * Registers keybindings (currently just the main cycle mode key).
     */
    fun register() {
        CYCLE_MODE_BIND = KeyBindingHelper.registerKeyBinding(
            class_304(
                "key.cbt.cycle_mode",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                CATEGORY
            )
        )
    }

    /**
     * Handles mouse scrolling for cycling modes or settings if the cycle key is held.
     * @param vertical Vertical scroll amount.
     * @return True if the scroll event was consumed, false otherwise.
     */
    fun handleMouseScroll(vertical: Double): Boolean {
        if (isCycleModeKeyHeld()) {
            // With field_1832 held, scrolling cycles the setting instead of the mode. Zero counts
            // as negative, giving -1.
            if (class_310.method_1551().field_1690.field_1832.method_1434()) {
                if (vertical > 0) BuildModeManager.cycleSetting(1)
                else BuildModeManager.cycleSetting(-1)
            } else {
                if (vertical > 0) BuildModeManager.cycleMode(1)
                else BuildModeManager.cycleMode(-1)
            }
            // True tells the caller the scroll was used here.
            return true
        }
        return false
    }

    /**
     * Checks if the main cycle mode keybinding is currently held down.
     * @return True if the cycle mode key is pressed, false otherwise.
     */
    fun isCycleModeKeyHeld(): Boolean {
        val client = class_310.method_1551()
        // Reports not held whenever method_18854 is false.
        if (!client.method_18854()) return false
        val window = client.method_22683().method_4490()
        // Polls GLFW directly for whatever key the binding is currently set to, rather than the
        // binding's own pressed state.
        val keyCode = KeyBindingHelper.getBoundKeyOf(CYCLE_MODE_BIND).method_1444()
        return GLFW.glfwGetKey(window, keyCode) == GLFW.GLFW_PRESS
    }
}
