// Stand-in for the game's direction enum (Minecraft 1.21.1, intermediary names): only what the mod calls.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1),
    field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    private static class_2350 of(int dx, int dy, int dz) {
        for (class_2350 d : values()) if (d.dx == dx && d.dy == dy && d.dz == dz) return d;
        throw new IllegalArgumentException();
    }

    public class_2350 method_10153() { return of(-dx, -dy, -dz); }

    /** Clockwise seen from above: north -> east -> south -> west. */
    public class_2350 method_10170() { return of(-dz, dy, dx); }
}
