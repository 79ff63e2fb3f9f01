package net.minecraft;

/**
 * Stand-in for the game's MinecraftClient: the player, the interaction manager, the open screen
 * and the crosshair target.
 */
public class class_310 {
    public final class_746 field_1724 = new class_746();
    public final class_636 field_1761 = new class_636();
    public class_437 field_1755;
    public class_239 field_1765;

    /**
     * Opens and initialises the screen at the game's scaled size; null closes it.
     */
    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22793 = new class_327();
            screen.field_22789 = 427;
            screen.field_22790 = 240;
            screen.buttons.clear();
            screen.method_25426();
        }
    }
}
