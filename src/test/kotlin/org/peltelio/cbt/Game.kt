package org.peltelio.cbt

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import net.minecraft.client.main.Main
import org.peltelio.cbt.mode.BuildModeManager
import org.peltelio.cbt.mode.modes.DisabledMode
import org.peltelio.cbt.mode.modes.LineMode
import org.peltelio.cbt.mode.modes.PatcherMode
import org.peltelio.cbt.mode.modes.WallMode
import org.peltelio.cbt.mode.setting.RangeSetting

/** The stand-in game, started once through the mod's fabric.mod.json as a player starts it. */
object Game {
    /** What the start printed and logged, with a fresh config/cbt.json. */
    val log: String by lazy {
        // With the file gone, the config serializer writes a new one holding the defaults, so
        // tests never see values saved by an earlier run.
        File("config/cbt.json").delete()
        val err = System.err
        val logged = ByteArrayOutputStream()
        // Everything printed to System.err during the start is caught here; autoflush is on so
        // nothing is left in a buffer.
        System.setErr(PrintStream(logged, true))
        try {
            Main.start() + logged
        } finally {
            // The real stream is put back even when the start throws, so later error output is not
            // swallowed.
            System.setErr(err)
        }
    }

    /**
     * Runs the commands in order and joins their outputs with nothing between, so the parsing
     * helpers search one string.
     */
    fun run(vararg actions: String): String = actions.joinToString("") { Main.run(it) }

    /** A new world, keys up, an empty placement queue and the modes as they start. */
    fun reset() {
        log
        run("key g up", "key shift up", "key use up", "hand 0", "tick 20")
        Main.newWorld()
        Main.client.field_1690.field_1842 = false
        // Steps forward until Disabled; this ends because cycling wraps round, as the scroll test
        // shows with Patcher, Disabled, Line.
        while (BuildModeManager.currentMode != DisabledMode) BuildModeManager.cycleMode(1)
        (LineMode.setting as RangeSetting).currentValue = 3
        (WallMode.setting as RangeSetting).currentValue = 3
        (PatcherMode.setting as RangeSetting).currentValue = 4
    }

    /** Holds G and scrolls up to the mode that many steps after Disabled. */
    fun pickMode(steps: Int) = run("key g down", *Array(steps) { "scroll 1" }, "key g up")

    /**
     * Keeps, in order, the text after "fills " on each line reporting a server fill: "tick 1:
     * server fills 0 64 2" gives "0 64 2".
     */
    fun fills(out: String) = out.lines().filter { "server fills" in it }.map { it.substringAfter("fills ") }
}
