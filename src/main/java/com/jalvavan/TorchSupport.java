/*
 * Looks up minecraft:copper_torch in class_2378.field_11142 on every call, so callers can check
 * whether the entry exists and test stacks against it. When the entry is absent, both public
 * checks return false.
 */
package com.jalvavan;

import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public final class TorchSupport {
    private static final class_2960 COPPER_TORCH_ID = class_2960.method_43902("minecraft", "copper_torch");

    private TorchSupport() {
    }

    public static boolean isCopperTorchAvailable() {
        return getCopperTorchItem().isPresent();
    }

    public static boolean isCopperTorch(class_1799 stack) {
        return getCopperTorchItem().map(stack::method_31574).orElse(false);
    }

    private static Optional<class_1792> getCopperTorchItem() {
        return class_2378.field_11142.method_17966(COPPER_TORCH_ID);
    }
}
