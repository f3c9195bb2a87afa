// Stand-in for Blaze3D's RenderSystem (Minecraft 1.21.1): a plain stand-in, no GL state is set.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_5944;

public class RenderSystem {
    public static void setShader(Supplier<class_5944> shader) {}

    public static void enableBlend() {}

    public static void defaultBlendFunc() {}

    public static void enableDepthTest() {}

    public static void depthFunc(int func) {}

    public static void disableBlend() {}
}
