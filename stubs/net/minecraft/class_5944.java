// Stand-in for the game's shader program (Minecraft 1.21.1, intermediary names): a plain stand-in, nothing is drawn.
package net.minecraft;

public class class_5944 {
}
