package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Stand-in for the game's Registry. The item registry holds the game's items from the start;
 * more can be registered, as a later game version or a mod would.
 */
public final class class_2378<T> {
    public static final class_2378<class_1792> field_11142 = new class_2378<>();

    static {
        for (String path : new String[] {"torch", "soul_torch", "redstone_torch"}) {
            class_2960 id = class_2960.method_43902("minecraft", path);
            method_10230(field_11142, id, new class_1792(id));
        }
    }

    private final Map<class_2960, T> entries = new HashMap<>();

    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(this.entries.get(id));
    }

    public static <T> T method_10230(class_2378<T> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }
}
