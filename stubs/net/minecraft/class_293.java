// Stand-in for the game's vertex format (Minecraft 1.21.1, intermediary names) and its draw modes.
package net.minecraft;

public class class_293 {
    /**
     * Only two draw modes are declared; the game's enum has more.
     */
    public enum class_5596 { field_27382, field_29344 }
}
