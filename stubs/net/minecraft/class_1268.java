// Stand-in for the game's hand enum (Minecraft 1.21.1, intermediary names).
package net.minecraft;

public enum class_1268 { field_5808, field_5810 }
