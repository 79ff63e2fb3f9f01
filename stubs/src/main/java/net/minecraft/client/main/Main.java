package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4587;

/**
 * Stand-in for the game and Fabric Loader's start. It loads the mod from fabric.mod.json as Fabric
 * does, makes a client with a player standing in an empty world, then reads commands, one a line,
 * and prints what the game would show.
 * Arguments: the optional mods present (cloth-config, modmenu) and item ids to register
 * (minecraft:copper_torch).
 */
public final class Main {
    private static final Gson GSON = new Gson();

    public static class_310 client;
    private static ModMenuApi modMenu;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        start(Path.of("run"), args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            run(line);
        }
    }

    /**
     * Starts a new game in gameDir: registers the items, loads the mod and calls its main, then its
     * client entrypoints.
     */
    public static void start(Path gameDir, String... args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        loader.gameDir = gameDir;
        loader.mods.clear();
        for (String arg : args) {
            if (arg.contains(":")) {
                class_2960 id = new class_2960(arg);
                class_2378.method_10230(class_2378.field_11142, id, new class_1792(id));
            } else {
                loader.mods.add(arg);
            }
        }
        client = new class_310();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();

        JsonObject mod = GSON.fromJson(resource("/fabric.mod.json"), JsonObject.class);
        Map<String, String> lang = GSON.fromJson(resource("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json"),
                new TypeToken<Map<String, String>>() { }.getType());
        class_2561.TRANSLATIONS.putAll(lang);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (Object entrypoint : entrypoints(entrypoints, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(entrypoints, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        List<Object> modMenuEntrypoints = loader.isModLoaded("modmenu") ? entrypoints(entrypoints, "modmenu") : List.of();
        modMenu = modMenuEntrypoints.isEmpty() ? null : (ModMenuApi) modMenuEntrypoints.get(0);
    }

    private static Reader resource(String name) {
        return new InputStreamReader(Main.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    private static List<Object> entrypoints(JsonObject entrypoints, String key) throws ReflectiveOperationException {
        List<Object> instances = new ArrayList<>();
        if (entrypoints.has(key)) {
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                // Each entrypoint name is taken as a class built by its no-argument constructor,
                // whereas Fabric's default language adapter also accepts Class::member references,
                // which are not handled here.
                instances.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return instances;
    }

    /**
     * Runs one command; a line that can't be read or run is answered with a short message.
     */
    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        class_1661 inventory = client.field_1724.method_31548();
        try {
            switch (words[0]) {
                case "item" -> inventory.method_5447(number(words[1]), new class_1799(
                        class_2378.field_11142.method_17966(new class_2960(words[2]))
                        .orElseThrow(() -> new IllegalArgumentException("no item " + words[2])), number(words[3])));
                case "select" -> inventory.field_7545 = number(words[1]);
                case "block" -> client.field_1761.blocks.add(position(words));
                case "stand" -> client.field_1724.blockPos = position(words);
                case "look" -> client.field_1765 = words[1].equals("none") ? null : look(words);
                case "press" -> press(Character.toUpperCase(words[1].charAt(0)), words.length > 2 ? number(words[2]) : 1);
                case "click" -> client.field_1755.buttons.get(number(words[1]) - 1).method_25306();
                case "esc" -> client.field_1755.method_25419();
                case "modmenu" -> client.method_1507(modMenu.getModConfigScreenFactory().create(client.field_1755));
                case "show" -> show(inventory);
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (RuntimeException e) {
            System.out.println("Can't run \"" + line + "\": " + e);
        }
    }

    private static int number(String word) {
        return Integer.parseInt(word);
    }

    private static class_2338 position(String[] words) {
        return new class_2338(number(words[1]), number(words[2]), number(words[3]));
    }

    /**
     * A hit on a solid block's face; where no block is, the crosshair passes on, as past reach in
     * the game, and the hit is a missed one.
     */
    private static class_3965 look(String[] words) {
        class_2338 pos = position(words);
        class_2350 side = Arrays.stream(class_2350.values()).filter(face -> face.toString().equals(words[4])).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no face " + words[4]));
        return client.field_1761.blocks.contains(pos) ? new class_3965(class_243.method_24953(pos), side, pos, false)
                : class_3965.method_17778(class_243.method_24953(pos), side, pos);
    }

    /**
     * Holds the key down for that many ticks, then lets it up for a tick.
     */
    private static void press(int keyCode, int ticks) {
        class_304.method_1416(keyCode, true);
        for (int tick = 0; tick < ticks; tick++) {
            tick();
        }
        class_304.method_1416(keyCode, false);
        tick();
    }

    private static void tick() {
        // A tick here only runs the END_CLIENT_TICK listeners, while the game also runs
        // START_CLIENT_TICK listeners and its own world and input updates each tick.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
    }

    private static void show(class_1661 inventory) {
        System.out.println("selected slot " + inventory.field_7545);
        for (int slot = 0; slot < 36; slot++) {
            if (!inventory.method_5438(slot).method_7960()) {
                System.out.println("slot " + slot + ": " + inventory.method_5438(slot));
            }
        }
        client.field_1761.torches.forEach((pos, item) -> System.out.println(item + " at " + pos));
        class_437 screen = client.field_1755;
        if (screen != null) {
            screen.texts.clear();
            screen.method_25394(new class_4587(), 0, 0, 0.0f);
            System.out.println("screen \"" + screen.field_22785 + "\": " + String.join(" | ", screen.texts));
            for (int button = 0; button < screen.buttons.size(); button++) {
                System.out.println("[" + (button + 1) + "] " + screen.buttons.get(button).method_25369());
            }
        }
    }
}
