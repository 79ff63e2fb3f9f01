package net.minecraft;

/**
 * Stand-in for the game's Items: the registered items that the mod names.
 */
public final class class_1802 {
    public static final class_1792 field_8810 = get("torch");
    public static final class_1792 field_22001 = get("soul_torch");
    public static final class_1792 field_8530 = get("redstone_torch");

    private class_1802() {
    }

    private static class_1792 get(String path) {
        return class_2378.field_11142.method_17966(class_2960.method_43902("minecraft", path)).orElseThrow();
    }
}
