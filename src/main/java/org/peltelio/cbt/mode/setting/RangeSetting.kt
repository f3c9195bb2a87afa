/*
 * Holds an integer that cycle moves by direction times step within min and max. With supportsAuto,
 * stepping past either bound switches to the auto marker -1, and the next cycle restarts at min.
 * Without it, the result is clamped to the bounds.
 */
package org.peltelio.cbt.mode.setting

import net.minecraft.class_2561

data class RangeSetting(
    override val name: String,
    override var currentValue: Int,
    val min: Int,
    val max: Int,
    val step: Int = 1,
    val supportsAuto: Boolean = false
) : Setting<Int> {

    companion object {
        const val AUTO_VALUE = -1
    }

    val isAuto: Boolean
        get() = supportsAuto && currentValue == AUTO_VALUE

    override fun cycle(direction: Int) {
        if (supportsAuto) {
            if (currentValue == AUTO_VALUE) {
                currentValue = min
            } else {
                // Example: min 1, max 3, step 1, value 3, direction 1 gives 4, which is above max,
                // so the value becomes auto; the next cycle gives 1.
                if (currentValue + (direction * step) > max) {
                    currentValue = AUTO_VALUE
                } else if (currentValue + (direction * step) < min) {
                    currentValue = AUTO_VALUE
                } else {
                    currentValue += (direction * step)
                }
            }
        } else {
            val newValue = currentValue + (direction * step)
            currentValue = newValue.coerceIn(min, max)
        }
    }

    override val displayText: class_2561
        get() = if (isAuto) {
            class_2561.method_43471("text.cbt.setting.auto")
        } else {
            class_2561.method_43469("text.cbt.setting.range", name, currentValue)
        }
}
