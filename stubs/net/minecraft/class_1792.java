// Stand-in for the game's item (Minecraft 1.21.1, intermediary names).
package net.minecraft;

public class class_1792 {
    public static final class_1792 AIR = new class_1792();
}
