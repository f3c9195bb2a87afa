// Stand-in for the game's item stack (Minecraft 1.21.1, intermediary names): only what the mod calls.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    public int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return count <= 0 || item == class_1792.AIR; }
    public class_1792 method_7909() { return method_7960() ? class_1792.AIR : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
}
