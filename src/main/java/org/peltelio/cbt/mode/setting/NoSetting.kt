/*
 * A setting with no value: cycling does nothing, and its text is always the translated disabled
 * label.
 */
package org.peltelio.cbt.mode.setting

import net.minecraft.class_2561

object NoSetting : Setting<Unit> {
    override val name = "disabled"
    override val currentValue = Unit

    override fun cycle(direction: Int) {}

    override val displayText: class_2561
        get() = class_2561.method_43471("text.cbt.setting.disabled")
}
