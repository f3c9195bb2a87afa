// Stand-in for the game's render tick counter (Minecraft 1.21.1, intermediary names).
package net.minecraft;

public class class_9779 {
}
