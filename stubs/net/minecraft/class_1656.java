// Stand-in for the game's player abilities (Minecraft 1.21.1, intermediary names).
package net.minecraft;

public class class_1656 {
    public boolean field_7477;
}
