package net.minecraft;

/**
 * Stand-in for the game's TextRenderer; nothing is rendered here.
 */
public class class_327 {
}
