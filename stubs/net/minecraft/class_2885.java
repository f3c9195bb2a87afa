// Stand-in for the game's use-on-block packet (Minecraft 1.21.1, intermediary names).
package net.minecraft;

public class class_2885 implements class_2596 {
    public final class_1268 hand;
    public final class_3965 hit;

    /**
     * The sequence number is ignored; the game's packet keeps it and sends it with the hit.
     */
    public class_2885(class_1268 hand, class_3965 hit, int sequence) {
        this.hand = hand;
        this.hit = hit;
    }
}
