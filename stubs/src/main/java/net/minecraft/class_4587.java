package net.minecraft;

/**
 * Stand-in for the game's MatrixStack; nothing is rendered here.
 */
public class class_4587 {
}
