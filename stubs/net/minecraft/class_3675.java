// Stand-in for the game's input utility (Minecraft 1.21.1, intermediary names): key types and keys.
package net.minecraft;

public class class_3675 {
    /**
     * The game's key types also include a scancode kind, absent here.
     */
    public enum class_307 { field_1668, field_1672 }

    public static class class_306 {
        public final class_307 type;
        private final int code;

        public class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }

        public int method_1444() { return code; }
    }
}
