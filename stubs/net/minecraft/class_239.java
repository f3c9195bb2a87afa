// Stand-in for the game's hit result (Minecraft 1.21.1, intermediary names): only what the mod calls.
package net.minecraft;

public abstract class class_239 {
    public abstract class_240 method_17783();

    /**
     * Only one hit type exists here; the game's enum also has a miss and an entity kind.
     */
    public enum class_240 { field_1332 }
}
