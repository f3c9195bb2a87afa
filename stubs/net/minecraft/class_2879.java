// Stand-in for the game's hand swing packet (Minecraft 1.21.1, intermediary names).
package net.minecraft;

public class class_2879 implements class_2596 {
    public final class_1268 hand;

    public class_2879(class_1268 hand) { this.hand = hand; }
}
