// Stand-in for the game's game renderer (Minecraft 1.21.1, intermediary names): the camera and the position-colour shader.
package net.minecraft;

public class class_757 {
    private static final class_5944 POSITION_COLOR = new class_5944();
    private final class_4184 camera = new class_4184();

    public static class_5944 method_34540() { return POSITION_COLOR; }

    public class_4184 method_19418() { return camera; }
}
