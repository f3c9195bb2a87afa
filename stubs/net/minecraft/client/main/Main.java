// Stand-in for the game itself (Minecraft 1.21.1 with Fabric Loader and its server): opens the client, starts each mod
// from its fabric.mod.json, then takes the player's actions, one a line, on standard input and prints what each did.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;
import org.peltelio.cbt.mode.BuildMode;
import org.peltelio.cbt.mode.BuildModeManager;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;

public class Main {
    public static final class_1747 STONE = new class_1747(class_2680.STONE);
    private static final List<String> FACES = List.of("down", "up", "north", "south", "west", "east");
    public static class_310 client;
    public static final class_312 mouse = new class_312();
    public static final List<ModMenuApi> modMenus = new ArrayList<>();
    private static Robot robot;
    private static int packetsSeen;

    public static void main(String[] args) throws Exception {
        System.out.print(start());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                System.out.print(run(line.trim()));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        System.exit(0);
    }

    /** Opens the client and starts each mod as Fabric Loader does: its translations and mixins first, then its entrypoints. */
    public static String start() throws Exception {
        client = new class_310();
        robot = new Robot();
        newWorld();
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url);
            URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) read(lang).entrySet().forEach(e -> class_2561.english.put(e.getKey(), e.getValue().getAsString()));
            for (JsonElement name : mod.getAsJsonArray("mixins")) {
                URL config = loader.getResource(name.getAsString());
                if (config == null) throw new IllegalStateException("missing mixin config " + name);
                JsonObject mixins = read(config);
                // Only the config's client list is read, and only mixins aimed at the mouse class
                // take effect; Mixin also applies the config's common mixins list to every target
                // it names.
                for (JsonElement mixin : mixins.getAsJsonArray("client")) {
                    Class<?> type = Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString());
                    if (targets(type).contains(Type.getType(class_312.class))) mouse.mixins.add(create(type.getName()));
                }
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            // Only client and modmenu entrypoints are made, each by its no-arg constructor; Fabric
            // Loader runs every mod's main entrypoints before any client ones and also accepts
            // field and method references.
            for (JsonElement entry : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(entry.getAsString())).onInitializeClient();
            if (entrypoints.has("modmenu")) for (JsonElement entry : entrypoints.getAsJsonArray("modmenu")) modMenus.add((ModMenuApi) create(entry.getAsString()));
        }
        StringBuilder out = new StringBuilder();
        for (class_304 binding : KeyBindingHelper.registered) {
            out.append("controls: ").append(text(binding.category)).append(" > ").append(text(binding.translationKey))
                .append(" = ").append(GLFW.glfwGetKeyName(binding.boundKey.method_1444(), 0)).append('\n');
        }
        return out.toString();
    }

    /** A stone floor at y 63 around a player standing at 0 64 0 with 64 stone in the main hand. */
    public static void newWorld() {
        class_1937 world = new class_1937();
        for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) world.blocks.put(new class_2338(x, 63, z), class_2680.STONE);
        class_746 player = new class_746(world);
        player.mainHand = new class_1799(STONE, 64);
        client.field_1724 = player;
        client.field_1765 = null;
        packetsSeen = 0;
    }

    public static String run(String line) throws Exception {
        String[] a = line.split("\\s+");
        class_746 player = client.field_1724;
        StringBuilder out = new StringBuilder();
        switch (a[0]) {
            case "block" -> player.method_37908().blocks.put(pos(a, 1), switch (a[4]) {
                case "stone" -> class_2680.STONE;
                case "grass" -> class_2680.GRASS;
                case "air" -> class_2680.AIR;
                default -> throw new IllegalArgumentException("no block " + a[4]);
            });
            case "hand" -> {
                player.mainHand = new class_1799(STONE, Integer.parseInt(a[1]));
                player.offHand = new class_1799(STONE, a.length > 2 ? Integer.parseInt(a[2]) : 0);
            }
            case "creative" -> player.method_31549().field_7477 = a[1].equals("on");
            case "look" -> {
                class_2338 target = pos(a, 1);
                client.field_1765 = new class_3965(target.method_46558(), class_2350.values()[FACES.indexOf(a[4])], target, false);
            }
            case "key" -> key(a[1], a[2].equals("down"), out);
            case "scroll" -> {
                mouse.method_1598(client.method_22683().method_4490(), 0, Double.parseDouble(a[1]));
                BuildMode mode = BuildModeManager.INSTANCE.getCurrentMode();
                out.append("mode: ").append(mode.getDisplay().getString()).append(", ").append(mode.getSetting().getDisplayText().getString())
                    .append("; hotbar slot ").append(mouse.selectedSlot).append('\n');
            }
            case "tick" -> {
                for (int i = 1; i <= Integer.parseInt(a[1]); i++) {
                    GLFW.glfwPollEvents();
                    // Start-of-tick listeners are never called; Fabric runs them before the
                    // client's own tick work, as it runs these end listeners after it.
                    for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(client);
                    serve(player, i, out);
                }
            }
            case "render" -> render(player, out);
            case "config" -> {
                AutoConfig.Screen<?> screen = (AutoConfig.Screen<?>) modMenus.get(0).getModConfigScreenFactory().create(client.field_1755);
                client.method_1507(screen);
                screen.lines().forEach(l -> out.append(l).append('\n'));
                screen.set(a[1], a[2]);
                screen.save();
                out.append("saved ").append(a[1]).append(" = ").append(a[2]).append('\n');
            }
            default -> throw new IllegalArgumentException("no action " + a[0]);
        }
        return out.toString();
    }

    private static void key(String name, boolean down, StringBuilder out) throws Exception {
        switch (name) {
            case "g" -> {
                // The mod polls GLFW for the cycle key, so it is pressed for real in the window.
                if (down) robot.keyPress(KeyEvent.VK_G);
                else robot.keyRelease(KeyEvent.VK_G);
                long window = client.method_22683().method_4490();
                for (int i = 0; GLFW.glfwGetKey(window, GLFW.GLFW_KEY_G) != (down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE); i++) {
                    if (i == 300) throw new IllegalStateException("G did not reach the game's window");
                    Thread.sleep(10);
                    GLFW.glfwPollEvents();
                }
            }
            case "shift" -> client.field_1690.field_1832.pressed = down;
            case "f1" -> {
                if (down) client.field_1690.field_1842 = !client.field_1690.field_1842;
                out.append("HUD hidden: ").append(client.field_1690.field_1842).append('\n');
            }
            case "use" -> {
                // Only the press acts here; the game also repeats use while the key is held, every
                // four ticks, and does its own placement when every listener passes.
                client.field_1690.field_1904.pressed = down;
                if (down && client.field_1765 instanceof class_3965 hit) {
                    class_1269 result = class_1269.field_5811;
                    for (UseBlockCallback listener : UseBlockCallback.EVENT.listeners) {
                        result = listener.interact(client.field_1724, client.field_1724.method_37908(), class_1268.field_5808, hit);
                        if (result != class_1269.field_5811) break;
                    }
                    out.append("game's own use on ").append(hit.method_17777()).append(": ")
                        .append(result == class_1269.field_5811 ? "passed" : "cancelled").append('\n');
                }
            }
            default -> throw new IllegalArgumentException("no key " + name);
        }
    }

    /** The server's part: each use-on-block packet fills the hit's block offset by its side, from the hand's stack. */
    private static void serve(class_746 player, int tick, StringBuilder out) {
        List<class_2596> sent = player.field_3944.sent;
        for (; packetsSeen < sent.size(); packetsSeen++) {
            if (sent.get(packetsSeen) instanceof class_2885 use) {
                // The block always goes to the offset position, with no check; the game places
                // into the hit block itself when that block is replaceable, and refuses an
                // occupied spot.
                class_2338 pos = use.hit.method_17777().method_10093(use.hit.method_17780());
                class_1799 stack = player.method_5998(use.hand);
                player.method_37908().blocks.put(pos, ((class_1747) stack.method_7909()).block);
                if (!player.method_31549().field_7477) stack.count--;
                out.append("tick ").append(tick).append(": server fills ").append(pos).append('\n');
            } else if (sent.get(packetsSeen) instanceof class_2879 swing) {
                out.append("tick ").append(tick).append(": swing ").append(swing.hand == class_1268.field_5808 ? "main" : "off").append(" hand\n");
            }
        }
    }

    private static void render(class_746 player, StringBuilder out) {
        client.field_1773.method_19418().pos = player.method_33571();
        class_332 hud = new class_332(427, 240);
        for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners) listener.onHudRender(hud, new class_9779());
        hud.drawn.forEach(d -> out.append("hud: ").append(d).append('\n'));
        class_286.drawn.clear();
        class_4587 matrices = new class_4587();
        for (WorldRenderEvents.AfterTranslucent listener : WorldRenderEvents.AFTER_TRANSLUCENT.listeners) listener.afterTranslucent(() -> matrices);
        class_243 camera = client.field_1773.method_19418().method_19326();
        for (class_9801 draw : class_286.drawn) {
            float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
            for (float[] v : draw.vertices) for (int i = 0; i < 3; i++) min[i] = Math.min(min[i], v[i]);
            float[] c = draw.vertices.get(0);
            out.append("box ").append(class_2338.method_49638(new class_243(min[0], min[1], min[2]).method_1019(camera).method_1019(new class_243(0.01, 0.01, 0.01))))
                .append(draw.mode == class_293.class_5596.field_27382 ? " fill " : " outline ")
                .append((int) c[3]).append(' ').append((int) c[4]).append(' ').append((int) c[5]).append(' ').append((int) c[6]).append('\n');
        }
    }

    private static class_2338 pos(String[] a, int from) {
        return new class_2338(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static String text(String key) { return class_2561.method_43471(key).getString(); }

    /** The classes that @Mixin names, read from the bytecode as Mixin does, since the annotation is not kept at run time. */
    private static List<?> targets(Class<?> mixin) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) return (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1);
        }
        throw new IllegalStateException(mixin + " has no @Mixin");
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
