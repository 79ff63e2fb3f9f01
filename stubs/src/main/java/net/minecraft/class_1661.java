package net.minecraft;

import java.util.Arrays;

/**
 * Stand-in for the game's PlayerInventory: the 36 main slots, 0-8 being the hotbar, and the
 * selected hotbar slot.
 */
public class class_1661 {
    private final class_1799[] main = new class_1799[36];
    public int field_7545;

    public class_1661() {
        Arrays.fill(this.main, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return this.main[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        this.main[slot] = stack;
    }

    /**
     * The stack in the selected hotbar slot, the one held in the main hand.
     */
    public class_1799 method_7391() {
        return this.main[this.field_7545];
    }
}
