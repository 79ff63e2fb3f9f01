package net.minecraft;

/**
 * Stand-in for the game's HitResult, what the crosshair points at.
 */
public abstract class class_239 {
    public abstract class_240 method_17783();

    /**
     * Stand-in for HitResult.Type: the crosshair met nothing, or a block.
     */
    public enum class_240 {
        field_1333,
        field_1332
    }
}
