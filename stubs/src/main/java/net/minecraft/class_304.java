package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the game's KeyBinding. Letter keys are named by their key code, as in GLFW.
 */
public class class_304 {
    private static final Map<String, class_304> KEYS_BY_ID = new HashMap<>();

    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, int code, String category) {
        this.code = code;
        KEYS_BY_ID.put(id, this);
    }

    public boolean method_1434() {
        return this.pressed;
    }

    public boolean method_1436() {
        if (this.timesPressed == 0) {
            return false;
        }
        this.timesPressed--;
        return true;
    }

    /**
     * The game's keyboard: sets every binding on that key down or up, a key going down counting
     * one press.
     */
    public static void method_1416(int code, boolean down) {
        for (class_304 key : KEYS_BY_ID.values()) {
            if (key.code == code) {
                if (down && !key.pressed) {
                    key.timesPressed++;
                }
                key.pressed = down;
            }
        }
    }

    public static Supplier<class_2561> method_1419(String id) {
        return () -> {
            class_304 key = KEYS_BY_ID.get(id);
            return class_2561.method_43471(key == null ? id : String.valueOf((char) key.code));
        };
    }
}
