package net.minecraft;

/**
 * Stand-in for the game's Hand.
 */
public enum class_1268 {
    field_5808
}
