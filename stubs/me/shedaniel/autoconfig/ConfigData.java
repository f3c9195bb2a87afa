// Stand-in for Cloth Config's AutoConfig: the type of a config class.
package me.shedaniel.autoconfig;

/**
 * AutoConfig's adds validatePostLoad.
 */
public interface ConfigData {
}
