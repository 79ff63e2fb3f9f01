package net.minecraft;

/**
 * Stand-in for the game's ActionResult: a success swings the hand, a failure does not.
 */
public enum class_1269 {
    field_5812,
    field_5814;

    public boolean method_23666() {
        return this == field_5812;
    }
}
