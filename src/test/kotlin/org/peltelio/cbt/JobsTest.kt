package org.peltelio.cbt

import com.google.gson.JsonParser
import java.io.File
import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** One test a job of the mod, run as a player runs it in the stand-in game. */
class JobsTest {
    @BeforeEach
    fun reset() = Game.reset()

    /**
     * Reads the file on disk, so it checks what was written rather than what the mod holds in
     * memory.
     */
    private fun savedConfig() = JsonParser.parseString(File("config/cbt.json").readText()).asJsonObject

    /**
     * Takes the text after the last "mode: " up to ";", so across joined outputs the latest mode
     * wins: "mode: Line, Length: 3;" gives "Line, Length: 3". With no "mode: " at all the whole
     * string comes back.
     */
    private fun mode(out: String) = out.substringAfterLast("mode: ").substringBefore(";")

    @Test
    fun `start loads the config, registers the cycle key and logs`() {
        assertTrue("INFO cbt - Client Build Tools initialized" in Game.log)
        assertTrue("controls: Client Build Tools > Cycle Build Mode = g" in Game.log)
        // The config deleted before the start was rewritten with its default of one tick.
        assertEquals(1, savedConfig()["placeDelayTicks"].asInt)
    }

    @Test
    fun `G and scroll step through the modes both ways, and the scroll is the game's without G`() {
        val slot = Main.mouse.selectedSlot
        Game.run("key g down")
        // From Disabled, -1 wraps back to Patcher and four steps forward pass Disabled again; only
        // the name before the comma is kept.
        val modes = listOf(-1, 1, 1, 1, 1).map { mode(Game.run("scroll $it")).substringBefore(",") }
        assertEquals(listOf("Patcher", "Disabled", "Line", "Wall", "Patcher"), modes)
        // The held G took all five scrolls, so the hotbar slot did not move.
        assertEquals(slot, Main.mouse.selectedSlot)
        Game.run("key g up")
        // Released, G no longer claims the scroll: the mode stays Patcher with its reset range of
        // 4, and the slot changes.
        assertEquals("Patcher, Range: 4", mode(Game.run("scroll 1")))
        assertNotEquals(slot, Main.mouse.selectedSlot)
    }

    @Test
    fun `G and shift scroll the setting, clamped or through Auto`() {
        // Joins the outputs of all the scrolls and keeps the last mode shown, the value after the
        // final step.
        fun scroll(direction: Int, times: Int) = mode((1..times).joinToString("") { Game.run("scroll $direction") })
        Game.run("key g down", "scroll 1", "key shift down")
        // Length starts at 3, so five up would reach 8 but stops at 7; seven down from 7 stops at
        // 1.
        assertEquals("Line, Length: 7", scroll(1, 5))
        assertEquals("Line, Length: 1", scroll(-1, 7))
        Game.run("key shift up", "scroll 1", "key shift down")
        // Height starts at 3 and reaches 8 after five steps; one more up gives Auto, down from
        // Auto gives 1, and down from 1 gives Auto again.
        assertEquals("Wall, Height: 8", scroll(1, 5))
        assertEquals("Wall, Auto", scroll(1, 1))
        assertEquals("Wall, Height: 1", scroll(-1, 1))
        assertEquals("Wall, Auto", scroll(-1, 1))
        Game.run("key shift up", "scroll 1", "key shift down")
        // Range starts at 4; four up would be 8, but it stops at 7.
        assertEquals("Patcher, Range: 7", scroll(1, 4))
    }

    @Test
    fun `HUD shows the mode's icon and setting, not when hidden or turned off`() {
        // Disabled, the mode after reset, draws no HUD.
        assertEquals("", Game.run("render"))
        Game.pickMode(1)
        val hud = Game.run("render")
        assertTrue("hud: icon cbt:textures/gui/line.png at 205,124 16x16" in hud, hud)
        assertTrue("hud: text \"Length: 3\" centred at 213,140" in hud, hud)
        Game.run("key f1 down")
        assertEquals("", Game.run("render"))
        // F1 is pressed once more before the option is turned off, so the empty render below rests
        // on the option and not on F1.
        Game.run("key f1 up", "key f1 down")
        try {
            Game.run("config enableHudOverlay false")
            assertEquals("", Game.run("render"))
        } finally {
            // Turned back on even when an assertion failed, so later tests keep the HUD.
            Game.run("config enableHudOverlay true")
        }
    }

    @Test
    fun `preview boxes are valid while the hand lasts, outlined or hidden as configured`() {
        // The hit is on top of 0 63 2, so the length-3 line runs along x through 0 64 2.
        Game.run("hand 2", "look 0 63 2 up")
        Game.pickMode(1)
        fun boxes() = Game.run("tick 1", "render").lines().filter { it.startsWith("box") }
        // Each box is drawn as a fill then an outline; the two positions the hand covers share one
        // colour and the third, beyond it, another.
        assertEquals(
            listOf(
                "box 1 64 2 fill 0 255 0 63", "box 1 64 2 outline 0 200 0 255",
                "box 0 64 2 fill 0 255 0 63", "box 0 64 2 outline 0 200 0 255",
                "box -1 64 2 fill 255 0 0 63", "box -1 64 2 outline 200 0 0 255",
            ),
            boxes(),
        )
        try {
            Game.run("config preview.filled false")
            // With filling off only the outlines remain, in the same order.
            assertEquals(listOf("box 1 64 2 outline 0 200 0 255", "box 0 64 2 outline 0 200 0 255", "box -1 64 2 outline 200 0 0 255"), boxes())
            // Tied to the cycle key, the preview shows only while G is held: no boxes now, all
            // three once G is down.
            Game.run("config useCycleKeyForPlacement true")
            assertEquals(listOf<String>(), boxes())
            Game.run("key g down")
            assertEquals(3, boxes().size)
            // Turning the preview off hides the boxes even with G held.
            Game.run("key g up", "config preview.enabled false", "key g down")
            assertEquals(listOf<String>(), boxes())
        } finally {
            // G goes up first, then every option returns to what reset expects, even after a
            // failed assertion.
            Game.run("key g up", "config preview.filled true", "config useCycleKeyForPlacement false", "config preview.enabled true")
        }
    }

    @Test
    fun `one use-click places the line nearest first, as far as the hand lasts`() {
        Game.run("hand 2", "look 0 63 2 up")
        Game.pickMode(1)
        // One press and three ticks: one block on each of ticks 1 and 2, nearest first, nothing on
        // tick 3 once the hand is spent, and the game's own use is cancelled.
        val out = Game.run("key use down", "tick 3", "key use up")
        assertEquals(
            "game's own use on 0 63 2: cancelled\n" +
                "tick 1: server fills 0 64 2\ntick 1: swing main hand\n" +
                "tick 2: server fills 1 64 2\ntick 2: swing main hand\n",
            out,
        )
    }

    @Test
    fun `wall places a column of the set height, or in Auto the neighbours' most common height`() {
        Game.run("look 0 63 2 up")
        Game.pickMode(2)
        // Height goes from 3 up one step to 4, so the column fills y 64 to 67 at one block a tick.
        Game.run("key g down", "key shift down", "scroll 1", "key shift up", "key g up")
        assertEquals((64..67).map { "0 $it 2" }, Game.fills(Game.run("key use down", "tick 5", "key use up", "tick 1")))
        // Five more steps: 4 reaches 8 after four and the fifth gives Auto.
        Game.run("key g down", "key shift down", *Array(5) { "scroll 1" }, "key shift up", "key g up")
        // At x 3 and 5 the neighbours stand one high at z 3 and two high at z 4.
        for (x in listOf(3, 5)) Game.run("block $x 64 3 stone", "block $x 64 4 stone", "block $x 65 4 stone")
        // A four-high column right beside the target, at z 5.
        for (y in 64..67) Game.run("block 4 $y 5 stone")
        Game.run("look 4 63 4 up")
        // The target 4 64 4 gets two blocks, the height its two x-side neighbours at z 4 share.
        assertEquals(listOf("4 64 4", "4 65 4"), Game.fills(Game.run("key use down", "tick 3", "key use up", "tick 1")))
        Game.run("look -4 63 -4 up")
        // With nothing built around -4 -4 the column is three high.
        assertEquals((64..66).map { "-4 $it -4" }, Game.fills(Game.run("key use down", "tick 4", "key use up")))
    }

    @Test
    fun `patcher fills the floor holes in range that touch a solid block`() {
        // Eight holes in the floor at y 63; -2 63 0 is ringed by four of them.
        for (hole in listOf("2 63 0", "5 63 0", "3 63 3", "-2 63 0", "-1 63 0", "-3 63 0", "-2 63 1", "-2 63 -1")) Game.run("block $hole air")
        Game.run("look 1 63 1 up")
        Game.pickMode(3)
        val fills = Game.fills(Game.run("key use down", "tick 6", "key use up"))
        // 5 63 0 and 3 63 3 lie outside range 4, and -2 63 0 has only holes on its four sides,
        // which leaves five holes filled.
        assertEquals(setOf("2 63 0", "-1 63 0", "-3 63 0", "-2 63 1", "-2 63 -1"), fills.toSet())
        // The size check adds that no hole is filled twice.
        assertEquals(5, fills.size)
    }

    @Test
    fun `the game's own use is cancelled while a mode is active, with the cycle-key option only while G is held`() {
        Game.run("look 0 63 2 up")
        // Disabled, the mode after reset, leaves the use to the game.
        assertTrue("passed" in Game.run("key use down", "key use up", "tick 1"))
        Game.pickMode(1)
        assertTrue("cancelled" in Game.run("key use down", "key use up", "tick 3"))
        try {
            Game.run("config useCycleKeyForPlacement true", "look 3 63 3 up")
            // With the cycle-key option on, a use without G goes to the game and places nothing,
            // while one with G is cancelled and places.
            val withoutG = Game.run("key use down", "tick 3", "key use up", "tick 1")
            assertTrue("passed" in withoutG && Game.fills(withoutG).isEmpty(), withoutG)
            val withG = Game.run("key g down", "key use down", "tick 3", "key use up", "key g up")
            assertTrue("cancelled" in withG && Game.fills(withG).isNotEmpty(), withG)
        } finally {
            // Put back even after a failed assertion, so later tests place on a plain use.
            Game.run("config useCycleKeyForPlacement false")
        }
    }

    @Test
    fun `options saved on the Mod Menu screen are written and used at once`() {
        Game.run("look 0 63 2 up")
        Game.pickMode(1)
        try {
            // The command's output lists the option by its screen name with the old value of 1.
            assertTrue("Ticks between placements = 1" in Game.run("config placeDelayTicks 3"))
            assertEquals(3, savedConfig()["placeDelayTicks"].asInt)
            // The running mod sees the new value at once, with no restart.
            assertEquals(3, CBTClientMod.config.placeDelayTicks)
            val out = Game.run("key use down", "tick 9", "key use up")
            // With three ticks between placements the blocks land on ticks 3, 6 and 9.
            assertEquals(listOf(3, 6, 9), out.lines().filter { "fills" in it }.map { it.substringAfter("tick ").substringBefore(":").toInt() })
        } finally {
            // Back to the default of one tick for the tests after.
            Game.run("config placeDelayTicks 1")
        }
    }
}
