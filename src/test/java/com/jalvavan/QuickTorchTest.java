package com.jalvavan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.jalvavan.client.config.JalvaVanVanillaConfigScreen;
import com.jalvavan.config.JalvaVanConfig;
import com.jalvavan.config.JalvaVanConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the mod in the stand-in game with Cloth Config, Mod Menu and the copper torch present.
 */
class QuickTorchTest {
    /**
     * JUnit makes a new empty folder for each test, so no settings file carries over between
     * tests.
     */
    @TempDir
    Path gameDir;
    String startLog;

    @BeforeEach
    void start() throws Exception {
        // Cloth Config, Mod Menu and a copper torch item are all present here; the Cloth Config
        // button, the Mod Menu command and the copper priority tests rely on that.
        startLog = capture(() -> Main.start(gameDir, "cloth-config", "modmenu", "minecraft:copper_torch"));
    }

    /**
     * Like Runnable, but it may throw checked exceptions, so command lambdas need no try blocks.
     */
    interface Action {
        void run() throws Exception;
    }

    /**
     * Both streams go to one buffer, so warnings and command output stay in printed order. The
     * finally restores the streams even when the action throws, and the exception then propagates
     * without the captured text.
     */
    static String capture(Action action) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buffer, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

    /**
     * Runs the lines in order as separate commands and returns their combined output.
     */
    static String run(String... lines) throws Exception {
        return capture(() -> {
            for (String line : lines) {
                Main.run(line);
            }
        });
    }

    static class_1661 inventory() {
        return Main.client.field_1724.method_31548();
    }

    static Map<class_2338, class_1792> torches() {
        return Main.client.field_1761.torches;
    }

    static class_437 screen() {
        return Main.client.field_1755;
    }

    /**
     * Parses the file on disk rather than the in-memory object, so it proves a save happened. The
     * expected values are the opposite of the defaults shown in the no-copper test (fallback ON,
     * Normal First, redstone OFF) and of copper being on at first, so clicking each toggle once
     * flips all four.
     */
    void assertEveryToggleFlippedAndSaved() throws Exception {
        JalvaVanConfig saved = new Gson().fromJson(Files.readString(gameDir.resolve("config/jalvavan.json")), JalvaVanConfig.class);
        assertFalse(saved.isFootFallbackEnabled());
        assertTrue(saved.isPreferSoulTorchesFirst());
        assertFalse(saved.isCopperTorchesEnabled());
        assertTrue(saved.isRedstoneTorchesEnabled());
    }

    /**
     * Presses V with a fresh block in view and returns the slot that lost a torch, or -1.
     */
    static int placedFrom() throws Exception {
        // Snapshots all 36 main slot counts and compares them after the press; the first slot
        // whose count changed is returned.
        int[] counts = new int[36];
        for (int slot = 0; slot < 36; slot++) {
            counts[slot] = inventory().method_5438(slot).method_7947();
        }
        torches().clear();
        // Aims at the top face of the block at 0 64 0, so a placed torch lands at 0 65 0.
        run("block 0 64 0", "look 0 64 0 up", "press V");
        for (int slot = 0; slot < 36; slot++) {
            if (inventory().method_5438(slot).method_7947() != counts[slot]) {
                return slot;
            }
        }
        return -1;
    }

    @Test
    void loadCallsBothEntrypointsAndRegistersTheKeys() {
        assertTrue(startLog.contains("QuickTorch is ready."));
        assertTrue(startLog.contains("Registered QuickTorch key bindings."));
        assertEquals("V", class_304.method_1419("key.jalvavan.place_torch").get().toString());
        assertEquals("O", class_304.method_1419("key.jalvavan.open_config").get().toString());
    }

    @Test
    void placesAHotbarTorchAndSelectsTheHeldSlotAgain() throws Exception {
        // Torch in slot 3 while slot 1 is held: the mod selects 3, uses it, then selects 1 again.
        // The stack drops from 5 to 4, and the torch lands above the top face.
        String out = run("item 3 minecraft:torch 5", "select 1", "block 0 64 0", "look 0 64 0 up", "press V");

        assertTrue(out.contains("sent: selected slot 3"));
        assertTrue(out.contains("sent: selected slot 1"));
        assertEquals(1, inventory().field_7545);
        assertEquals(4, inventory().method_5438(3).method_7947());
        assertEquals("minecraft:torch", torches().get(new class_2338(0, 65, 0)).toString());
    }

    @Test
    void placesAnInventoryTorchAndSwapsItBack() throws Exception {
        // The only normal torch is in main slot 20. It is swapped into held slot 0 for the use and
        // then swapped back. The redstone torch in slot 0 is not chosen, because redstone torches
        // are off by default.
        run("item 20 minecraft:torch 5", "item 0 minecraft:redstone_torch 3", "block 0 64 0", "look 0 64 0 up", "press V");

        assertEquals(0, inventory().field_7545);
        assertEquals("4 minecraft:torch", inventory().method_5438(20).toString());
        assertEquals("3 minecraft:redstone_torch", inventory().method_5438(0).toString());
        assertEquals(1, torches().size());
    }

    @Test
    void fallsBackToTheBlockUnderTheFeet() throws Exception {
        // The use on the bottom face of 5 64 0 fails. The fallback then places on the block under
        // the feet, 0 64 0, so the only torch is at 0 65 0.
        String out = run("item 0 minecraft:torch 5", "block 5 64 0", "look 5 64 0 down", "block 0 64 0", "stand 0 65 0", "press V");

        assertTrue(out.contains("use on 5 64 0 down: FAIL"));
        assertEquals(Map.of(new class_2338(0, 65, 0), inventory().method_5438(0).method_7909()), torches());

        // Looking past a block at the space above it gives a missed hit, which is no target.
        run("block 3 64 0", "look 3 65 0 up", "stand 5 65 0", "press V");
        assertTrue(torches().containsKey(new class_2338(5, 65, 0)));
    }

    @Test
    void settingsKeyOpensTheScreenOverTheOpenOne() throws Exception {
        run("press O");
        class_437 first = screen();
        assertInstanceOf(JalvaVanVanillaConfigScreen.class, first);

        // After a second O and one esc, the very first screen is showing again; one more esc
        // leaves no screen.
        run("press O", "esc");
        assertSame(first, screen());
        run("esc");
        assertNull(screen());
    }

    @Test
    void settingsScreenTogglesSaveAtOnceAndRelabel() throws Exception {
        // Buttons 1 to 4 flip every toggle. The file already holds the new values before Done is
        // clicked, and show lists the new labels.
        String out = run("press O", "click 1", "click 2", "click 3", "click 4", "show");

        assertEveryToggleFlippedAndSaved();
        // Button 6 is present only because Cloth Config is loaded in this class; the no-copper
        // test shows no such button.
        assertTrue(out.contains("[1] OFF\n[2] Soul First\n[3] OFF\n[4] ON\n[5] Done\n[6] Cloth Config"));
        assertTrue(out.contains("Copper Torches"));
        assertTrue(out.contains("V places a torch, O opens these settings"));

        // Button 5 is Done; the screen was opened with no parent, so no screen is left.
        run("click 5");
        assertNull(screen());
    }

    @Test
    void clothConfigScreenSavesThroughItsConsumers() throws Exception {
        run("press O");
        class_437 settings = screen();
        // Button 6 opens the Cloth Config screen, whose buttons 1 to 4 are the four toggles.
        // Toggling there only changes the entries' values, so no file exists yet.
        run("click 6", "click 1", "click 2", "click 3", "click 4");
        assertFalse(Files.exists(gameDir.resolve("config/jalvavan.json")));

        // Button 5 is Save: it hands each value to its consumer and runs the saving runnable,
        // which writes the file. It then returns to the settings screen that opened it.
        run("click 5");
        assertEveryToggleFlippedAndSaved();
        assertSame(settings, screen());
    }

    @Test
    void modMenuOpensTheSettingsScreen() throws Exception {
        run("modmenu");
        assertInstanceOf(JalvaVanVanillaConfigScreen.class, screen());
    }

    @Test
    void readsTheSettingsFileAtStartWithTheLegacyPriority() throws Exception {
        // The file is written before start runs again, so load reads it. normalize turns the
        // legacy SOUL_FIRST order into preferSoulTorchesFirst true.
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/jalvavan.json"),
                "{\"footFallbackEnabled\": false, \"torchPriorityOrder\": \"SOUL_FIRST\"}");
        start();

        assertFalse(JalvaVanConfigManager.getConfig().isFootFallbackEnabled());
        assertTrue(JalvaVanConfigManager.getConfig().isPreferSoulTorchesFirst());
    }

    @Test
    void brokenSettingsFileLeavesTheDefaults() throws Exception {
        // Turning fallback off first shows that a failed load resets to the defaults instead of
        // keeping the earlier object's values.
        JalvaVanConfigManager.getConfig().setFootFallbackEnabled(false);
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/jalvavan.json"), "{\"footFallbackEnabled\": ");
        start();

        assertTrue(startLog.contains("WARN jalvavan - Could not read"));
        assertTrue(JalvaVanConfigManager.getConfig().isFootFallbackEnabled());
        assertFalse(JalvaVanConfigManager.getConfig().isPreferSoulTorchesFirst());
    }

    @Test
    void slotChoiceFollowsTheTorchPriorities() throws Exception {
        run("item 1 minecraft:torch 5", "item 2 minecraft:soul_torch 5", "item 3 minecraft:copper_torch 5",
                "item 4 minecraft:redstone_torch 5");
        JalvaVanConfig config = JalvaVanConfigManager.getConfig();
        // By default the normal torch wins (slot 1); preferring soul torches moves the choice to
        // slot 2.
        assertEquals(1, placedFrom());
        config.setPreferSoulTorchesFirst(true);
        assertEquals(2, placedFrom());

        // Count 0 makes those stacks empty, leaving copper. With copper off and redstone off by
        // default, no torch is found. Turning redstone on gives slot 4, and with both on, copper
        // still beats redstone.
        run("item 1 minecraft:torch 0", "item 2 minecraft:soul_torch 0");
        assertEquals(3, placedFrom());
        config.setCopperTorchesEnabled(false);
        assertEquals(-1, placedFrom());
        config.setRedstoneTorchesEnabled(true);
        assertEquals(4, placedFrom());
        config.setCopperTorchesEnabled(true);
        assertEquals(3, placedFrom());
    }

    @Test
    void tiesGoToTheSmallerStackThenTheSelectedSlotThenTheLowerSlot() throws Exception {
        run("item 1 minecraft:torch 64", "item 5 minecraft:torch 5");
        // 5 against 64 of the same item: the smaller stack in slot 5 wins and drops to 4.
        assertEquals(5, placedFrom());

        run("item 1 minecraft:torch 4");
        // Both stacks now hold 4 and neither is selected (slot 0 is), so the lower slot 1 wins.
        assertEquals(1, placedFrom());

        run("item 1 minecraft:torch 3", "item 5 minecraft:torch 3", "select 5");
        // Equal stacks of 3: the selected slot 5 beats the lower slot 1.
        assertEquals(5, placedFrom());
    }

    @Test
    void holdingTheKeyPlacesOneTorch() throws Exception {
        // The key is held for several ticks, with both a crosshair target and a block under the
        // feet, yet only one torch is placed and only one item is used.
        run("item 0 minecraft:torch 5", "block 0 64 0", "look 0 64 0 up", "block 3 64 0", "stand 3 65 0", "press V 5");

        assertEquals(1, torches().size());
        assertEquals(4, inventory().method_5438(0).method_7947());
    }

    @Test
    void placesNothingWithAScreenOpenOrNoTorch() throws Exception {
        // Empty inventory gives -1; after that, a torch in hand with the settings screen open also
        // gives -1.
        assertEquals(-1, placedFrom());

        run("item 0 minecraft:torch 5", "press O");
        assertEquals(-1, placedFrom());
    }

    @Test
    void footFallbackIsSkippedWhenOffOrOnTheSameTarget() throws Exception {
        run("item 0 minecraft:torch 5", "block 0 64 0", "block 0 65 0", "stand 0 65 0", "look 0 64 0 up");
        // Counts the "use on" lines: only one use, since the block under the feet is the same 0 64
        // 0 the crosshair targets.
        assertEquals(1, run("press V").split("use on").length - 1);

        JalvaVanConfigManager.getConfig().setFootFallbackEnabled(false);
        // With fallback off and no crosshair target, the block under the feet at 0 65 0 is not
        // used, so nothing is placed.
        run("stand 0 66 0", "look none", "press V");
        assertTrue(torches().isEmpty());
    }
}
