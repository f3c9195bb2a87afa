/*
 * Keeps build modes both in registration order and keyed by display string. That order decides the
 * sequence that cycling steps through.
 */
package org.peltelio.cbt.mode

import org.peltelio.cbt.mode.modes.DisabledMode
import org.peltelio.cbt.mode.modes.LineMode
import org.peltelio.cbt.mode.modes.PatcherMode
import org.peltelio.cbt.mode.modes.WallMode

object BuildModeRegistry {
    /**
     * These two collections must stay above the register calls, because object properties
     * initialise top to bottom.
     */
    private val modes = mutableListOf<BuildMode>()
    private val modeMap = mutableMapOf<String, BuildMode>()

    val DISABLED = register(DisabledMode)
    val LINE = register(LineMode)
    val WALL = register(WallMode)
    val PATCHER = register(PatcherMode)

    val allModes: List<BuildMode> get() = modes.toList()

    private fun register(mode: BuildMode): BuildMode {
        modes.add(mode)
        modeMap[mode.display.string] = mode
        return mode
    }

    fun cycle(current: BuildMode, direction: Int): BuildMode {
        // Wraps around at both ends of the list
        val newIndex = (modes.indexOf(current) + direction).mod(modes.size)
        return modes[newIndex]
    }

    fun getByName(name: String): BuildMode? {
        return modeMap[name]
    }
}
