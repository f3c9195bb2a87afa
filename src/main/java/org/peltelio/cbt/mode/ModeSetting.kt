/*
 * A sealed family of per-mode settings. Each one steps through its values when cycled and builds
 * its display text from a fixed key plus arguments.
 */
package org.peltelio.cbt.mode

import net.minecraft.class_2561

sealed class ModeSetting(val name: String) {
    abstract fun cycle(direction: Int)

    abstract fun getDisplayText(): class_2561

    class ToggleSetting(name: String, initial: Boolean = false) : ModeSetting(name) {
        var enabled = initial
            private set

        /**
         * The direction is ignored, so any call flips the flag.
         */
        override fun cycle(direction: Int) {
            enabled = !enabled
        }

        override fun getDisplayText(): class_2561 = class_2561.method_43469(
            "text.cbt.setting.toggle", this.name, if (enabled) "enabled" else "disabled"
        )
    }

    class RangeSetting(
        name: String,
        initial: Int,
        private val min: Int,
        private val max: Int,
        private val oddOnly: Boolean = false
    ) : ModeSetting(name) {
        /**
         * When oddOnly is set, an even initial value is raised by one and is not clamped. Any
         * other initial value is clamped to min..max.
         */
        var currentValue = if (oddOnly && initial % 2 == 0) initial + 1 else initial.coerceIn(min, max)
            private set

        override fun cycle(direction: Int) {
            // With oddOnly the step is two, so the value stays odd. For example, with min 1, max 9
            // and value 7, direction 1 gives 9, and a second step gives 11, which is clamped back
            // to 9.
            var newValue = currentValue + (direction * if (oddOnly) 2 else 1)
            if (oddOnly && newValue % 2 == 0) newValue += direction
            currentValue = newValue.coerceIn(min, max)
        }

        override fun getDisplayText(): class_2561 =
            class_2561.method_43469("text.cbt.setting.range", this.name, this.currentValue)
    }

    object DisabledSetting : ModeSetting("disabled") {
        /**
         * There is nothing to cycle, so calls do nothing.
         */
        override fun cycle(direction: Int) {
        }

        override fun getDisplayText(): class_2561 = class_2561.method_43471("text.cbt.setting.disabled")
    }
}
