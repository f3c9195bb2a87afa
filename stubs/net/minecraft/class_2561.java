// Stand-in for the game's text (Minecraft 1.21.1, intermediary names): English translations, looked up by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    /** Filled from each mod's assets/<id>/lang/en_us.json as the game starts. */
    public static final Map<String, String> english = new HashMap<>();
    private final String key;
    private final Object[] args;

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(String key) { return new class_2561(key, new Object[0]); }

    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

    /** A key that no lang file holds is an error here, where the game would show the bare key. */
    public String getString() {
        String template = english.get(key);
        if (template == null) throw new IllegalStateException("no en_us translation for " + key);
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
        return String.format(template, shown);
    }
}
