package net.minecraft;

/**
 * Stand-in for the game's Identifier: a namespace and a path, equal by value.
 */
public record class_2960(String namespace, String path) {
    /**
     * Parses "namespace:path"; an id without a namespace is the game's own.
     */
    public class_2960(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static class_2960 method_43902(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
