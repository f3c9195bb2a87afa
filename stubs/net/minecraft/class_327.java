// Stand-in for the game's text renderer (Minecraft 1.21.1, intermediary names).
package net.minecraft;

public class class_327 {
}
