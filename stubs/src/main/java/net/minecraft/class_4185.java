/*
 * Position, size and tooltip arguments are dropped here, while the game's button keeps them.
 */
package net.minecraft;

/**
 * Stand-in for the game's ButtonWidget: a message and what a press does. It draws nothing.
 */
public class class_4185 {
    private final class_4241 onPress;
    private class_2561 message;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_5316 tooltip) {
        this(x, y, width, height, message, onPress);
    }

    public class_2561 method_25369() {
        return this.message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_25306() {
        this.onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_5316 {
        void onTooltip(class_4185 button, class_4587 matrices, int mouseX, int mouseY);
    }
}
