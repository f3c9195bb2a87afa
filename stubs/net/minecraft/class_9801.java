// Stand-in for the game's built buffer (Minecraft 1.21.1, intermediary names).
package net.minecraft;

import java.util.List;

public class class_9801 {
    public final class_293.class_5596 mode;
    public final List<float[]> vertices;

    public class_9801(class_293.class_5596 mode, List<float[]> vertices) {
        this.mode = mode;
        this.vertices = vertices;
    }
}
