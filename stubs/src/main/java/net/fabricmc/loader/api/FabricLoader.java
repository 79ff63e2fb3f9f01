package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Fabric Loader: the game folder and the mods loaded, both set by the stand-in game.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public Path gameDir = Path.of(".");
    public final Set<String> mods = new HashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return this.gameDir.resolve("config");
    }

    public boolean isModLoaded(String id) {
        return this.mods.contains(id);
    }
}
