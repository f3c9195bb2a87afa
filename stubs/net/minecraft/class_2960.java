// Stand-in for the game's identifier (Minecraft 1.21.1, intermediary names).
package net.minecraft;

public class class_2960 {
    public final String namespace, path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * No character check is made; the game throws for a namespace or path with characters it does
     * not allow.
     */
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
