/*
 * Gives Mod Menu a factory that passes its parent screen to JalvaVanConfigScreens.create, the same
 * builder the config key uses.
 */
package com.jalvavan.client.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.jalvavan.client.config.JalvaVanConfigScreens;

public final class JalvaVanModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return JalvaVanConfigScreens::create;
    }
}
