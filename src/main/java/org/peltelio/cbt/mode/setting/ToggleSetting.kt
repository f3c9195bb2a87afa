/*
 * A boolean setting whose cycle flips the value whatever the direction, and whose text pairs the
 * name with enabled or disabled.
 */
package org.peltelio.cbt.mode.setting

import net.minecraft.class_2561

data class ToggleSetting(
    override val name: String,
    override var currentValue: Boolean
) : Setting<Boolean> {

    override fun cycle(direction: Int) {
        currentValue = !currentValue
    }

    override val displayText: class_2561
        get() = class_2561.method_43469("text.cbt.setting.toggle", name, if (currentValue) "enabled" else "disabled")
}
