/*
 * Loads, holds and saves the settings as pretty-printed JSON in the loader's config folder, in a
 * file named after the mod id. load always puts a new object in the shared field, even when the
 * file is absent or broken, so a reference taken before load goes stale and callers should ask
 * getConfig afterwards. save writes whatever the shared object holds at that moment.
 */
package com.jalvavan.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.jalvavan.JalvaVan;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the one settings object and keeps it in config/jalvavan.json. A missing or unreadable file
 * leaves the defaults.
 */
public final class JalvaVanConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static JalvaVanConfig config = new JalvaVanConfig();

    private JalvaVanConfigManager() {
    }

    public static JalvaVanConfig getConfig() {
        return config;
    }

    public static boolean isFootFallbackEnabled() {
        return config.isFootFallbackEnabled();
    }

    public static void load() {
        // Reset first, so a missing or unreadable file leaves fresh defaults rather than the
        // values from before; the broken-file test depends on this.
        config = new JalvaVanConfig();
        Path path = getConfigPath();
        if (!Files.exists(path)) {
            return;
        }

        try (Reader reader = Files.newBufferedReader(path)) {
            // Gson returns null for an empty file, which keeps the defaults set above.
            JalvaVanConfig loaded = GSON.fromJson(reader, JalvaVanConfig.class);
            if (loaded != null) {
                // Folds a legacy torchPriorityOrder into preferSoulTorchesFirst.
                loaded.normalize();
                config = loaded;
            }
        } catch (IOException | JsonParseException e) {
            JalvaVan.LOGGER.warn("Could not read {}, using the default settings.", path, e);
        }
    }

    public static void save() {
        Path path = getConfigPath();
        try {
            // Creates the config folder on first save; writeString then replaces any existing file
            // in full.
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException e) {
            JalvaVan.LOGGER.error("Could not save {}.", path, e);
        }
    }

    private static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(JalvaVan.MOD_ID + ".json");
    }
}
