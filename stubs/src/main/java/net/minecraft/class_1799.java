package net.minecraft;

/**
 * Stand-in for the game's ItemStack: an item and a count. A stack of none is empty and is of no
 * item.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_31574(class_1792 item) {
        return !method_7960() && this.item == item;
    }

    public int method_7947() {
        return this.count;
    }

    public boolean method_7960() {
        return this.item == null || this.count <= 0;
    }

    public class_1792 method_7909() {
        return this.item;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    @Override
    public String toString() {
        return this.count + " " + this.item;
    }
}
