package net.minecraft;

/**
 * Stand-in for the game's UpdateSelectedSlotC2SPacket.
 */
public record class_2868(int slot) {
}
