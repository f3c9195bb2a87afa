// Stand-in for the game's screen (Minecraft 1.21.1, intermediary names).
package net.minecraft;

public class class_437 {
}
