// Stand-in for the game's client (Minecraft 1.21.1, intermediary names): the state that the mod reads, and a real GLFW window.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public class_239 field_1765;
    public final class_757 field_1773 = new class_757();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_1041 window = new class_1041();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public boolean method_18854() {
        return GLFW.glfwGetWindowAttrib(window.method_4490(), GLFW.GLFW_FOCUSED) == GLFW.GLFW_TRUE;
    }

    public class_1041 method_22683() { return window; }

    /**
     * Only stores the screen; the game also removes the old screen and initialises the new one at
     * the window size.
     */
    public void method_1507(class_437 screen) { field_1755 = screen; }
}
