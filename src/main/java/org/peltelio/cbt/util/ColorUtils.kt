/*
 * Packs four channel values, each masked to 0–255, into one int with alpha in the top byte.
 */
package org.peltelio.cbt.util

object ColorUtils {
    fun rgbaInt(r: Int, g: Int, b: Int, a: Int): Int {
        val r = r and 0xFF
        val g = g and 0xFF
        val b = b and 0xFF
        val a = a and 0xFF
        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }
}
