// Stand-in for the game's key binding (Minecraft 1.21.1, intermediary names): the game sets its pressed state from input.
package net.minecraft;

public class class_304 {
    public final String translationKey, category;
    public final class_3675.class_306 boundKey;
    public boolean pressed;

    /**
     * The constructor registers nothing; the game's adds each binding to its lookup tables by name
     * and by key.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.boundKey = new class_3675.class_306(type, code);
        this.category = category;
    }

    public boolean method_1434() { return pressed; }
}
