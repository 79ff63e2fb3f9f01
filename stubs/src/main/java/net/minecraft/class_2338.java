package net.minecraft;

/**
 * Stand-in for the game's BlockPos, equal by value.
 */
public record class_2338(int x, int y, int z) {
    public class_2338 method_10074() {
        return method_10093(class_2350.field_11033);
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(this.x + direction.x, this.y + direction.y, this.z + direction.z);
    }

    /**
     * Prints as "x y z", unlike the game's "BlockPos{x=..., y=..., z=...}".
     */
    @Override
    public String toString() {
        return this.x + " " + this.y + " " + this.z;
    }
}
