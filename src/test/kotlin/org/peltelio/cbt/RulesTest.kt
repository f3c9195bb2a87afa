package org.peltelio.cbt

import net.minecraft.class_1747
import net.minecraft.class_1799
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2680
import net.minecraft.class_3965
import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.peltelio.cbt.mode.modes.LineMode
import org.peltelio.cbt.util.WorldUtils

/** The rules that the placing jobs rest on, through the mod's own code in the stand-in game's world. */
class RulesTest {
    @BeforeEach
    fun reset() = Game.reset()

    private val player get() = Main.client.field_1724

    /**
     * A hit on the top face of block x 63 z, at the centre of that block.
     */
    private fun hitTop(x: Int, z: Int) = class_3965(class_2338(x, 63, z).method_46558(), class_2350.field_11036, class_2338(x, 63, z), false)

    @Test
    fun `line shifts sideways off a blocked end, and stays centred when nothing fits`() {
        // Keeps only the x of each position, for a line aimed at 0 63 2.
        fun line() = LineMode.calculatePlacementPositions(player.method_37908(), hitTop(0, 2), player.method_24515()).map { it.method_10263() }
        Game.run("block -1 64 2 stone")
        // A block at -1 pushes the line one step toward +x: 2, 1, 0 instead of 1, 0, -1.
        assertEquals(listOf(2, 1, 0), line())
        Game.run("block -1 64 2 air", "block 1 64 2 stone")
        // Mirrored: a block at 1 pushes the line toward -x.
        assertEquals(listOf(0, -1, -2), line())
        for (x in -4..4) Game.run("block $x 64 2 stone")
        // With every x from -4 to 4 blocked no shift helps, and the centred 1, 0, -1 comes back.
        assertEquals(listOf(1, 0, -1), line())
    }

    @Test
    fun `look direction follows the larger horizontal offset`() {
        val origin = class_2338(0, 64, 0)
        fun look(x: Int, z: Int) = WorldUtils.getHorizontalLookDirection(origin, class_2338(x, 64, z))
        assertEquals(class_2350.field_11034, look(3, 1))
        assertEquals(class_2350.field_11039, look(-3, 1))
        assertEquals(class_2350.field_11035, look(1, 3))
        // A tie, 2 on x and -2 on z, goes to the z axis.
        assertEquals(class_2350.field_11043, look(2, -2))
    }

    @Test
    fun `valid positions skip solid ones and stop at the blocks in hand, both hands counting for the same item`() {
        Game.run("block 0 64 2 stone")
        val candidates = (0..4).map { class_2338(0, 64, it) }
        fun valid() = WorldUtils.getValidPlacementPositions(player, candidates, player.method_19538()).map { it.method_10260() }
        Game.run("hand 2 1")
        // The stone at z 2 is skipped and the blocks from both hands, three, cover z 0, 1 and 3.
        assertEquals(listOf(0, 1, 3), valid())
        player.offHand = class_1799(class_1747(class_2680.STONE), 1)
        // A different item in the off hand no longer adds to the count, so two positions remain.
        assertEquals(listOf(0, 1), valid())
        Game.run("hand 0", "creative on")
        // Empty hands in creative: every free position counts, the stone one still skipped.
        assertEquals(listOf(0, 1, 3, 4), valid())
    }

    @Test
    fun `the placing hit is on a solid neighbour's face, not on the player's own block`() {
        fun hit(x: Int, y: Int, z: Int) = WorldUtils.findOptimalHitResult(class_2338(x, y, z), player).let { "${it.method_17777()} ${it.method_17780()}" }
        // Just above the floor, the hit is the block below on field_11036.
        assertEquals("0 63 2 field_11036", hit(0, 64, 2))
        Game.run("block 0 64 0 stone", "block 1 65 0 stone")
        // Below 0 65 0 lies 0 64 0, the player's own block, so the hit moves to the stone at 1 65
        // 0 on its field_11039 face.
        assertEquals("1 65 0 field_11039", hit(0, 65, 0))
        // With no solid neighbour around 0 67 3, the hit still falls on the block below, 0 66 3,
        // on field_11036.
        assertEquals("0 66 3 field_11036", hit(0, 67, 3))
    }
}
