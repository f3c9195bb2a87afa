// Stand-in for the game's HUD draw context (Minecraft 1.21.1, intermediary names): keeps what was drawn, in words.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final int width, height;
    public final List<String> drawn = new ArrayList<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }

    /** A texture that is not a resource is an error here, where the game would draw its missing-texture pattern. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int w, int h, int textureWidth, int textureHeight) {
        String file = "assets/" + texture.namespace + "/" + texture.path;
        if (class_332.class.getClassLoader().getResource(file) == null) throw new IllegalStateException("missing texture " + file);
        drawn.add("icon " + texture + " at " + x + "," + y + " " + w + "x" + h);
    }

    /**
     * Records the text in words; the game measures it to centre it and draws it with a shadow.
     */
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        drawn.add("text \"" + text.getString() + "\" centred at " + centerX + "," + y + " colour " + Integer.toHexString(color));
    }
}
