/*
 * Gives Mod Menu a factory that builds the AutoConfig screen for CBTConfig, with the calling
 * screen as its parent. A new screen is built on each request.
 */
package org.peltelio.cbt.integration

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi

import me.shedaniel.autoconfig.AutoConfig

import org.peltelio.cbt.config.CBTConfig

class CBTModMenuIntegration : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<*> = ConfigScreenFactory { parent ->
        AutoConfig.getConfigScreen(CBTConfig::class.java, parent).get()
    }
}
