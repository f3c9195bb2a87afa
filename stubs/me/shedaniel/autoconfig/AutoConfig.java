// Stand-in for Cloth Config's AutoConfig: registers configs, and a config screen that lists the options by their
// en_us names, sets one by its path (e.g. preview.filled) and saves.
package me.shedaniel.autoconfig;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class AutoConfig {
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, Holder<?>> holders = new HashMap<>();

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        Config definition = configClass.getAnnotation(Config.class);
        Holder<T> holder = new Holder<>(definition.name(), configClass, factory.create(definition, configClass));
        // A second registration of the same class replaces the first here; AutoConfig throws.
        holders.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        Holder<T> holder = (Holder<T>) holders.get(configClass);
        if (holder == null) throw new IllegalStateException(configClass + " is not registered");
        return holder;
    }

    public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> configClass, class_437 parent) {
        Holder<T> holder = (Holder<T>) getConfigHolder(configClass);
        return () -> new Screen<>(holder, parent);
    }

    private static final class Holder<T extends ConfigData> implements ConfigHolder<T> {
        final String name;
        final Class<T> configClass;
        final ConfigSerializer<T> serializer;
        T config;

        Holder(String name, Class<T> configClass, ConfigSerializer<T> serializer) {
            this.name = name;
            this.configClass = configClass;
            this.serializer = serializer;
            // Read once with no fallback; AutoConfig falls back to defaults when reading fails.
            this.config = serializer.deserialize();
        }

        @Override
        public T getConfig() { return config; }
    }

    public static final class Screen<T extends ConfigData> extends class_437 {
        private final Holder<T> holder;
        private final class_437 parent;
        private final JsonObject values;

        Screen(Holder<T> holder, class_437 parent) {
            this.holder = holder;
            this.parent = parent;
            this.values = GSON.toJsonTree(holder.config).getAsJsonObject();
        }

        /** The screen as the player reads it: its title, then each option's name and value. */
        public List<String> lines() {
            List<String> lines = new ArrayList<>();
            lines.add(text("title"));
            list(holder.configClass, "", values, lines);
            return lines;
        }

        private void list(Class<?> type, String prefix, JsonObject json, List<String> lines) {
            String indent = prefix.isEmpty() ? "" : "  ";
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                String path = prefix + field.getName();
                String name = text("option." + path);
                if (field.isAnnotationPresent(ConfigEntry.Gui.CollapsibleObject.class)) {
                    lines.add(indent + name + ":");
                    list(field.getType(), path + ".", json.getAsJsonObject(field.getName()), lines);
                } else {
                    boolean tooltip = field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class);
                    lines.add(indent + name + " = " + json.get(field.getName()) + (tooltip ? "  (" + text("option." + path + ".@Tooltip") + ")" : ""));
                }
            }
        }

        private String text(String key) {
            return class_2561.method_43471("text.autoconfig." + holder.name + "." + key).getString();
        }

        public void set(String path, String value) {
            String[] parts = path.split("\\.");
            JsonObject json = values;
            for (int i = 0; i < parts.length - 1 && json != null; i++) json = json.getAsJsonObject(parts[i]);
            String last = parts[parts.length - 1];
            if (json == null || !json.has(last) || json.get(last).isJsonObject()) throw new IllegalArgumentException("no option " + path);
            JsonElement parsed = JsonParser.parseString(value);
            json.add(last, parsed);
        }

        /** Writes the file, hands the new values to the holder and returns to the parent screen. */
        public void save() {
            T config = GSON.fromJson(values, holder.configClass);
            holder.serializer.serialize(config);
            holder.config = config;
            class_310.method_1551().method_1507(parent);
        }
    }
}
