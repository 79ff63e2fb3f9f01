package com.terraformersmc.modmenu.api;

/**
 * Stand-in for Mod Menu's entrypoint; the stand-in game's modmenu command opens its screen.
 */
public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
