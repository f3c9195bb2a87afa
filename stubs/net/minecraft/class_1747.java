// Stand-in for the game's block item (Minecraft 1.21.1, intermediary names): the block that it places.
package net.minecraft;

public class class_1747 extends class_1792 {
    public final class_2680 block;

    public class_1747(class_2680 block) { this.block = block; }
}
