// Stand-in for the game's block state (Minecraft 1.21.1, intermediary names): the three blocks a run uses.
package net.minecraft;

public class class_2680 {
    public static final class_2680 AIR = new class_2680(true, true);
    public static final class_2680 GRASS = new class_2680(false, true);
    public static final class_2680 STONE = new class_2680(false, false);

    private final boolean air, replaceable;

    /**
     * Both flags are fixed per instance here; the game reads them from the block and its settings.
     */
    public class_2680(boolean air, boolean replaceable) {
        this.air = air;
        this.replaceable = replaceable;
    }

    public boolean method_26215() { return air; }
    public boolean method_45474() { return replaceable; }
}
