/*
 * Holds the one active build mode, starting at DISABLED, which changes only by stepping through
 * the registry.
 */
package org.peltelio.cbt.mode

object BuildModeManager {
    var currentMode: BuildMode = BuildModeRegistry.DISABLED
        private set

    fun cycleMode(direction: Int) {
        currentMode = BuildModeRegistry.cycle(currentMode, direction)
    }

    fun cycleSetting(direction: Int) {
        currentMode.cycleSetting(direction)
    }
}
