// Stand-in for the game's player (Minecraft 1.21.1, intermediary names): a world, a position and two hands.
package net.minecraft;

public class class_1657 {
    private final class_1937 world;
    public class_243 pos = new class_243(0.5, 64, 0.5);
    public class_1799 mainHand = new class_1799(class_1792.AIR, 0), offHand = new class_1799(class_1792.AIR, 0);
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return pos; }
    public class_2338 method_24515() { return class_2338.method_49638(pos); }
    /**
     * Eye height fixed at 1.62; the game's follows pose, lower when sneaking.
     */
    public class_243 method_33571() { return pos.method_1019(new class_243(0, 1.62, 0)); }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public class_1656 method_31549() { return abilities; }
}
