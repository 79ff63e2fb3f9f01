package com.jalvavan.client.config;

import com.jalvavan.client.compat.ClothConfigCompat;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_437;

/**
 * Makes the settings screens. The Cloth Config screen is only built when Cloth Config is loaded,
 * so its classes are never touched without it.
 */
public final class JalvaVanConfigScreens {
    private JalvaVanConfigScreens() {
    }

    public static class_437 create(class_437 parent) {
        return new JalvaVanVanillaConfigScreen(parent);
    }

    public static class_437 createCloth(class_437 parent) {
        return ClothConfigCompat.createConfigScreen(parent);
    }

    public static boolean isClothConfigAvailable() {
        return FabricLoader.getInstance().isModLoaded("cloth-config");
    }
}
