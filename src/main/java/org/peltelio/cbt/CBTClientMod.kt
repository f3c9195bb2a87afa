/*
 * Client entry point: it registers the config class with AutoConfig, then sets up keybindings, the
 * HUD, the preview renderer and BuildHandler in that order.
 */
package org.peltelio.cbt

import me.shedaniel.autoconfig.AutoConfig
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer

import net.fabricmc.api.ClientModInitializer

import org.peltelio.cbt.config.CBTConfig
import org.peltelio.cbt.render.HudRenderer
import org.peltelio.cbt.render.PreviewRenderer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CBTClientMod : ClientModInitializer {
    companion object {
        const val MOD_ID = "cbt"
        val LOGGER: Logger = LoggerFactory.getLogger(MOD_ID)

        /**
         * Fetches the holder on every read, so callers see the current values. This works only
         * after the register call below.
         */
        val config: CBTConfig
            get() = AutoConfig.getConfigHolder(CBTConfig::class.java).config
    }

    override fun onInitializeClient() {
        AutoConfig.register(CBTConfig::class.java, ::GsonConfigSerializer)

        ModKeybindings.register()
        HudRenderer.initialize()
        PreviewRenderer.initialize()
        BuildHandler.initialize()

        LOGGER.info("Client Build Tools initialized")
    }
}
