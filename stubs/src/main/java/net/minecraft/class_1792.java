package net.minecraft;

/**
 * Stand-in for the game's Item. It knows its own id so that the stand-in game can name it.
 */
public record class_1792(class_2960 id) {
    @Override
    public String toString() {
        return this.id.toString();
    }
}
