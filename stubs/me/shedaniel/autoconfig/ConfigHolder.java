// Stand-in for Cloth Config's AutoConfig: holds a registered config.
package me.shedaniel.autoconfig;

/**
 * AutoConfig's also saves and loads.
 */
public interface ConfigHolder<T extends ConfigData> {
    T getConfig();
}
