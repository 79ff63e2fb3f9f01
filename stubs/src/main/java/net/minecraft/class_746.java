package net.minecraft;

/**
 * Stand-in for the game's ClientPlayerEntity: its inventory, where its feet are, and whether it
 * spectates or is using an item.
 */
public class class_746 {
    private final class_1661 inventory = new class_1661();
    public final class_634 field_3944 = new class_634();
    public final class_1723 field_7512 = new class_1723();
    public class_2338 blockPos = new class_2338(0, 0, 0);
    public boolean spectator;
    public boolean usingItem;

    public class_1661 method_31548() {
        return this.inventory;
    }

    public boolean method_7325() {
        return this.spectator;
    }

    public boolean method_6115() {
        return this.usingItem;
    }

    public void method_6104(class_1268 hand) {
        System.out.println("player swings its hand");
    }

    public class_2338 method_24515() {
        return this.blockPos;
    }
}
