package net.minecraft;

/**
 * Stand-in for the game's BlockHitResult: a block and the face of it that is hit, or a missed hit
 * that ends in the empty space at blockPos.
 */
public class class_3965 extends class_239 {
    private final boolean missed;
    private final class_2350 side;
    private final class_2338 blockPos;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        this(false, side, blockPos);
    }

    private class_3965(boolean missed, class_2350 side, class_2338 blockPos) {
        this.missed = missed;
        this.side = side;
        this.blockPos = blockPos;
    }

    public static class_3965 method_17778(class_243 pos, class_2350 side, class_2338 blockPos) {
        return new class_3965(true, side, blockPos);
    }

    @Override
    public class_240 method_17783() {
        return this.missed ? class_240.field_1333 : class_240.field_1332;
    }

    public class_2338 method_17777() {
        return this.blockPos;
    }

    public class_2350 method_17780() {
        return this.side;
    }
}
