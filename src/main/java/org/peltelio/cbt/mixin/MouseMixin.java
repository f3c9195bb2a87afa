/*
 * Runs at the head of class_312's method_1598 and, when ModKeybindings.INSTANCE.handleMouseScroll
 * takes the vertical amount and returns true, cancels the rest of that method.
 */
package org.peltelio.cbt.mixin;

import net.minecraft.class_312;
import org.peltelio.cbt.ModKeybindings;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseMixin {
    /**
     * While the cycle key is held, the scroll picks the mode or its setting and the game never sees it.
     */
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void cbt$onMouseScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        // The window and horizontal amount are ignored; a false result lets the game handle the
        // scroll as usual.
        if (ModKeybindings.INSTANCE.handleMouseScroll(vertical)) ci.cancel();
    }
}
