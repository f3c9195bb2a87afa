// Stand-in for the game's buffer renderer (Minecraft 1.21.1, intermediary names): keeps each draw so that a run can print it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_286 {
    public static final List<class_9801> drawn = new ArrayList<>();

    /**
     * Only keeps the buffer; the game uploads it and draws it with the shader set at the time.
     */
    public static void method_43433(class_9801 buffer) { drawn.add(buffer); }
}
