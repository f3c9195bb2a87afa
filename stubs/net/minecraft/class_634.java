// Stand-in for the game's client network handler (Minecraft 1.21.1, intermediary names): keeps what it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<class_2596> sent = new ArrayList<>();

    public void method_52787(class_2596 packet) { sent.add(packet); }
}
