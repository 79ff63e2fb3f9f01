/*
 * Common entry point; on initialization it only logs a ready message through the shared LOGGER,
 * which the client initializer also uses.
 */
package com.jalvavan;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class JalvaVan implements ModInitializer {
    public static final String MOD_ID = "jalvavan";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("QuickTorch is ready.");
    }
}
