// Stand-in for the game's action result (Minecraft 1.21.1, intermediary names).
package net.minecraft;

/**
 * Fewer constants than the game's.
 */
public enum class_1269 { field_5811, field_5814 }
