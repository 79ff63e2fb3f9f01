package com.mojang.blaze3d.systems;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for Blaze3D's RenderSystem. It draws nothing, but warns, as the game does, of a texture
 * whose file is not on the classpath.
 */
public final class RenderSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenderSystem");

    private RenderSystem() {
    }

    public static void setShaderTexture(int slot, class_2960 texture) {
        if (RenderSystem.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            LOGGER.warn("Failed to load texture: {}", texture);
        }
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }
}
