package net.minecraft;

/**
 * Stand-in for the game's HitResult, what the crosshair points at.
 */
public abstract class class_239 {
}
