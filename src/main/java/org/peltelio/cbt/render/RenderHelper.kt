/*
 * Draws boxes given by a start corner and a size, either as filled faces followed by an outline or
 * as an outline alone. Both public methods turn the box into six float coordinates shifted by
 * cameraPos through transform. They then pass a vertex-emitting lambda to useBuffer, which sets
 * render state, begins a buffer in the given draw mode, runs the lambda, draws the result and
 * disables blending. quadFace and the local v function emit one vertex per coordinate triple,
 * mapped through the stack's pose matrix and tinted with 0–255 RGBA ints from toRGBAArray.
 */
package org.peltelio.cbt.render

import com.mojang.blaze3d.systems.RenderSystem
import java.awt.Color
import net.minecraft.class_243
import net.minecraft.class_286
import net.minecraft.class_287
import net.minecraft.class_289
import net.minecraft.class_290
import net.minecraft.class_293
import net.minecraft.class_310
import net.minecraft.class_4587
import net.minecraft.class_757
import org.joml.Matrix4f
import org.lwjgl.opengl.GL11

object RenderHelper {

    /**
     * Emits six four-vertex faces (24 vertices) in one buffer, all in the fill colour, then draws
     * the outline in a second buffer.
     */
    fun renderEdged(
        stack: class_4587,
        fillColor: Color,
        outlineColor: Color,
        start: class_243,
        size: class_243,
    ) {
        val matrix = stack.method_23760().method_23761()

        // Converted once and reused for every fill vertex; each channel is an int from 0 to 255.
        val color = fillColor.toRGBAArray()

        // The values keep start and size order rather than being sorted: if the shifted start x is
        // 2 and size x is -1, minX is 2 and maxX is 1, so the faces named min and max swap sides.
        val coords = transform(start, size)
        val minX = coords[0]
        val minY = coords[1]
        val minZ = coords[2]
        val maxX = coords[3]
        val maxY = coords[4]
        val maxZ = coords[5]

        useBuffer(
            class_293.class_5596.field_27382, class_290.field_1576,
        ) { buf ->
            quadFace(buf, matrix, floatArrayOf(
                minX, maxY, minZ,
                minX, maxY, maxZ,
                maxX, maxY, maxZ,
                maxX, maxY, minZ
            ), color)
            quadFace(buf, matrix, floatArrayOf(
                minX, minY, maxZ,
                maxX, minY, maxZ,
                maxX, maxY, maxZ,
                minX, maxY, maxZ
            ), color)
            quadFace(buf, matrix, floatArrayOf(
                maxX, maxY, maxZ,
                maxX, minY, maxZ,
                maxX, minY, minZ,
                maxX, maxY, minZ
            ), color)
            quadFace(buf, matrix, floatArrayOf(
                maxX, maxY, minZ,
                maxX, minY, minZ,
                minX, minY, minZ,
                minX, maxY, minZ
            ), color)
            quadFace(buf, matrix, floatArrayOf(
                minX, maxY, minZ,
                minX, minY, minZ,
                minX, minY, maxZ,
                minX, maxY, maxZ
            ), color)
            quadFace(buf, matrix, floatArrayOf(
                minX, minY, minZ,
                maxX, minY, minZ,
                maxX, minY, maxZ,
                minX, minY, maxZ
            ), color)
        }

        // Drawn after the fill so it lands over it; the LEQUAL depth function set in useBuffer
        // lets outline vertices at the same depth as the face edges pass.
        renderOutline(stack, outlineColor, start, size)
    }

    fun renderOutline(
        stack: class_4587,
        color: Color,
        start: class_243,
        size: class_243,
    ) {
        val matrix = stack.method_23760().method_23761()

        val coords = transform(start, size)
        val minX = coords[0]
        val minY = coords[1]
        val minZ = coords[2]
        val maxX = coords[3]
        val maxY = coords[4]
        val maxZ = coords[5]

        // Destructuring takes the IntArray elements in red, green, blue, alpha order, matching
        // toRGBAArray.
        val (r, g, b, a) = color.toRGBAArray()

        useBuffer(
            class_293.class_5596.field_29344, class_290.field_1576,
        ) { buf ->
            fun v(
                x: Float,
                y: Float,
                z: Float,
            ) {
                buf.method_22918(matrix, x, y, z).method_1336(r, g, b, a)
            }

            // bottom
            v(minX, minY, minZ)
            // Vertices come in consecutive pairs, one pair per edge, so each corner is repeated to
            // close the four bottom edges with eight vertices.
            v(minX, minY, maxZ)
            v(minX, minY, maxZ)
            v(maxX, minY, maxZ)
            v(maxX, minY, maxZ)
            v(maxX, minY, minZ)
            v(maxX, minY, minZ)
            v(minX, minY, minZ)
            // top
            v(minX, maxY, minZ)
            v(minX, maxY, maxZ)
            v(minX, maxY, maxZ)
            v(maxX, maxY, maxZ)
            v(maxX, maxY, maxZ)
            v(maxX, maxY, minZ)
            v(maxX, maxY, minZ)
            v(minX, maxY, minZ)
            // side
            v(minX, minY, minZ)
            v(minX, maxY, minZ)
            v(maxX, minY, minZ)
            v(maxX, maxY, minZ)
            v(maxX, minY, maxZ)
            v(maxX, maxY, maxZ)
            v(minX, minY, maxZ)
            v(minX, maxY, maxZ)
        }
    }

    // Box corners relative to the camera: min x, y, z followed by max x, y, z
    private fun transform(
        start: class_243,
        size: class_243,
    ): FloatArray {
        val mc = class_310.method_1551()
        val cameraPos = mc.field_1773.method_19418().method_19326()

        val startR = start.method_1020(cameraPos)
        // The far corner is built from the already shifted startR, so cameraPos is applied only
        // once.
        val endR = startR.method_1019(size)

        return floatArrayOf(
            startR.field_1352.toFloat(),
            startR.field_1351.toFloat(),
            startR.field_1350.toFloat(),
            endR.field_1352.toFloat(),
            endR.field_1351.toFloat(),
            endR.field_1350.toFloat(),
        )
    }

    // Helper to declutter
    private fun quadFace(
        buf: class_287,
        matrix: Matrix4f,
        coords: FloatArray,
        color: IntArray,
    ) {
        // coords must hold whole x, y, z triples; a length not divisible by 3 would index past the
        // end on the last step.
        for (i in coords.indices step 3) {
            buf
                .method_22918(
                    matrix,
                    coords[i],
                    coords[i + 1],
                    coords[i + 2],
                ).method_1336(color[0], color[1], color[2], color[3])
        }
    }

    private fun Color.toRGBAArray(): IntArray {
        return intArrayOf(red, green, blue, alpha)
    }

    /**
     * Inline, so the block runs in place between buffer start and draw.
     */
    private inline fun useBuffer(
        drawMode: class_293.class_5596,
        format: class_293,
        block: (class_287) -> Unit,
    ) {
        val tess = class_289.method_1348()

        // State is set before the buffer begins and stays in force through the draw below.
        RenderSystem.setShader(class_757::method_34540)
        RenderSystem.enableBlend()
        RenderSystem.defaultBlendFunc()
        RenderSystem.enableDepthTest()
        RenderSystem.depthFunc(GL11.GL_LEQUAL)

        val buf = tess.method_60827(drawMode, format)

        block(buf)

        // The built buffer is drawn before blending is turned off; the depth test and LEQUAL
        // function remain set after this method returns.
        class_286.method_43433(buf.method_60800())

        RenderSystem.disableBlend()
    }
}
