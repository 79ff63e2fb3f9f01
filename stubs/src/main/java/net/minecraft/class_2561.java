package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's Text: a translatable text whose string is the en_us text of its key,
 * with its args formatted in. A key with no text shows as itself, as in the game.
 */
public record class_2561(String key, Object... args) {
    /**
     * The en_us texts: the game's own that the mod uses, and the mods' lang files.
     */
    public static final Map<String, String> TRANSLATIONS =
            new HashMap<>(Map.of("options.on", "ON", "options.off", "OFF", "gui.done", "Done"));

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public String method_30937() {
        return toString();
    }

    @Override
    public String toString() {
        return String.format(TRANSLATIONS.getOrDefault(this.key, this.key), this.args);
    }
}
