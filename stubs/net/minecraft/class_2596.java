// Stand-in for the game's packet type (Minecraft 1.21.1, intermediary names).
package net.minecraft;

/**
 * Declares no methods, where the game's packet interface declares how a packet is applied to its
 * listener.
 */
public interface class_2596 {
}
