// Stand-in for the game's mouse (Minecraft 1.21.1, intermediary names): its scroll runs the mixins' HEAD injections, then moves the hotbar.
package net.minecraft;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_312 {
    /** Instances of the mixin classes that target this class; the stand-in weaves no bytecode. */
    public final List<Object> mixins = new ArrayList<>();
    public int selectedSlot;

    public void method_1598(long window, double horizontal, double vertical) throws ReflectiveOperationException {
        CallbackInfo ci = new CallbackInfo("method_1598", true);
        for (Object mixin : mixins) {
            for (Method handler : mixin.getClass().getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null || !Arrays.asList(inject.method()).contains("method_1598")) continue;
                handler.setAccessible(true);
                handler.invoke(mixin, window, horizontal, vertical, ci);
            }
        }
        if (ci.isCancelled() || vertical == 0) return;
        selectedSlot = Math.floorMod(selectedSlot - (int) Math.signum(vertical), 9);
    }
}
