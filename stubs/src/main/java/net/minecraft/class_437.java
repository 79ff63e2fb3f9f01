package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's Screen with DrawableHelper's drawing helpers. Nothing is rendered here:
 * the helpers draw nothing, but the text they are asked to draw is kept in texts, and the buttons
 * added are kept in buttons, so that the stand-in game can show them.
 */
public class class_437 {
    public final List<class_4185> buttons = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    public final class_2561 field_22785;
    public class_310 field_22787;
    public class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
    }

    public void method_25420(class_4587 matrices) {
    }

    public void method_25419() {
        this.field_22787.method_1507(null);
    }

    protected <T extends class_4185> T method_37063(T button) {
        this.buttons.add(button);
        return button;
    }

    public void method_25424(class_4587 matrices, class_2561 text, int x, int y) {
        this.texts.add(text.toString());
    }

    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
    }

    protected void method_25296(class_4587 matrices, int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
    }

    public static void method_25293(class_4587 matrices, int x, int y, int width, int height, float u, float v,
                                    int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
    }

    public void method_35719(class_4587 matrices, class_327 renderer, String text, int x, int y, int color) {
        this.texts.add(text);
    }
}
