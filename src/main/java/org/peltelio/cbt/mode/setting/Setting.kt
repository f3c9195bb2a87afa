/*
 * Common contract for mode settings; being sealed, every implementation must be in this package
 * and module.
 */
package org.peltelio.cbt.mode.setting

import net.minecraft.class_2561

sealed interface Setting<T> {
    val name: String
    val currentValue: T

    fun cycle(direction: Int)
    val displayText: class_2561
}
