package net.minecraft;

/**
 * Stand-in for the game's PlayerScreenHandler, whose sync id is always 0.
 */
public class class_1723 {
    public final int field_7763 = 0;
}
