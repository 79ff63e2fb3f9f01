package com.jalvavan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the mod in the stand-in game as 1.19 is: no copper torch, and no optional mods.
 */
class WithoutCopperTorchTest {
    @Test
    void copperCardAndClothConfigButtonAreGone(@TempDir Path gameDir) throws Exception {
        Main.start(gameDir);
        String out = QuickTorchTest.run("press O", "show");

        assertTrue(out.contains("[1] ON\n[2] Normal First\n[3] OFF\n[4] Done\n"));
        assertFalse(out.contains("[5]"));
        assertFalse(out.contains("Copper"));
        assertFalse(TorchSupport.isCopperTorchAvailable());
    }
}
