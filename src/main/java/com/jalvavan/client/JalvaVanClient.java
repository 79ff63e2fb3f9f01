/*
 * Client side of the quick torch action. On load it reads the config and registers two key
 * bindings. A tick handler then runs tryPlaceTorch once per press and opens the config screen.
 * tryPlaceTorch picks the best torch among inventory slots 0–35 and brings it to the selected
 * hotbar slot, either by reselecting a hotbar slot or by a slot swap. It tries the crosshair block
 * and optionally the block under the feet, then restores the earlier selection or layout. Which
 * stacks count as torches, and their order, come from JalvaVanConfigManager's config, which is
 * read afresh on each check.
 */
package com.jalvavan.client;

import com.jalvavan.TorchSupport;
import com.jalvavan.JalvaVan;
import com.jalvavan.client.config.JalvaVanConfigScreens;
import com.jalvavan.config.JalvaVanConfigManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2868;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_746;

public final class JalvaVanClient implements ClientModInitializer {
    private static final String KEY_CATEGORY = "category.jalvavan.controls";
    private static final int DEFAULT_KEY = 86;
    private static final int DEFAULT_CONFIG_KEY = 79;

    private static class_304 placeTorchKey;
    private static class_304 openConfigKey;

    /**
     * Key state from the previous tick; comparing against it means holding the key places one
     * torch, not one per tick.
     */
    private static boolean torchKeyWasDown;

    @Override
    public void onInitializeClient() {
        JalvaVanConfigManager.load();

        placeTorchKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.jalvavan.place_torch", DEFAULT_KEY, KEY_CATEGORY)
        );
        openConfigKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.jalvavan.open_config", DEFAULT_CONFIG_KEY, KEY_CATEGORY)
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Rising-edge detection: tryPlaceTorch runs only on the tick where the key goes from
            // up to down, and torchKeyWasDown is updated every tick even when the placement
            // returns early.
            boolean keyDown = placeTorchKey.method_1434();
            if (keyDown && !torchKeyWasDown) {
                tryPlaceTorch(client);
            }
            torchKeyWasDown = keyDown;

            // Calls openConfigScreen once for each true result of method_1436, stopping at the
            // first false.
            while (openConfigKey.method_1436()) {
                openConfigScreen(client);
            }
        });

        JalvaVan.LOGGER.info("Registered QuickTorch key bindings.");
    }

    private static void tryPlaceTorch(class_310 client) {
        // Nothing is attempted without field_1724 or field_1761, or while field_1755 holds a
        // screen, which is the same screen openConfigScreen passes as parent.
        if (client.field_1724 == null || client.field_1761 == null || client.field_1755 != null) {
            return;
        }
        if (client.field_1724.method_7325() || client.field_1724.method_6115()) {
            return;
        }

        class_746 player = client.field_1724;
        // The crosshair target counts only if it is a class_3965 whose method_17783 is field_1332.
        // Otherwise it stays null, tryUseHeldTorch reports field_5814 for it, and only the foot
        // fallback can place.
        class_3965 crosshairHit = client.field_1765 instanceof class_3965 hitResult
                && hitResult.method_17783() == class_239.class_240.field_1332 ? hitResult : null;
        // Built before any slot change, from the player's position alone, so it does not depend on
        // the crosshair.
        class_3965 fallbackHit = createFallbackHitResult(player);

        // -1 means no supported stack in slots 0–35, and the press does nothing.
        int torchSlot = findTorchSlot(player);
        if (torchSlot < 0) {
            return;
        }

        int selectedSlot = player.method_31548().field_7545;
        if (torchSlot == selectedSlot) {
            placeHeldTorchWithFallback(client, player, crosshairHit, fallbackHit);
            return;
        }

        // Hotbar torch: select its slot, use it, then reselect the original one. For example, with
        // the torch in slot 4 and slot 1 selected, the steps are select 4, place, select 1.
        if (isHotbarSlot(torchSlot)) {
            selectHotbarSlot(client, player, torchSlot);
            placeHeldTorchWithFallback(client, player, crosshairHit, fallbackHit);
            selectHotbarSlot(client, player, selectedSlot);
            return;
        }

        // Main-inventory torch (slots 9–35): it is swapped into the selected hotbar slot for the
        // use, and the second identical swap exchanges the two stacks back with whatever count is
        // left.
        swapInventorySlotIntoHand(client, player, torchSlot, selectedSlot);
        placeHeldTorchWithFallback(client, player, crosshairHit, fallbackHit);
        // Swap back to restore the previous inventory layout.
        swapInventorySlotIntoHand(client, player, torchSlot, selectedSlot);
    }

    private static void placeHeldTorchWithFallback(
            class_310 client,
            class_746 player,
            class_3965 primaryHit,
            class_3965 fallbackHit
    ) {
        // The fallback is tried only when the primary result is a failure (including a null
        // primary hit), the config enables it, and it would not target the same block and side
        // again; its result is discarded.
        class_1269 primaryResult = tryUseHeldTorch(client, player, primaryHit);
        if (!isFailure(primaryResult)) {
            return;
        }
        if (!JalvaVanConfigManager.isFootFallbackEnabled()) {
            return;
        }
        if (isSameTarget(primaryHit, fallbackHit)) {
            return;
        }

        tryUseHeldTorch(client, player, fallbackHit);
    }

    private static class_1269 tryUseHeldTorch(class_310 client, class_746 player, class_3965 hitResult) {
        if (hitResult == null) {
            return class_1269.field_5814;
        }

        // Uses field_5808 with whatever stack tryPlaceTorch left in the selected slot, and swings
        // on the client only when method_23666 is true for the result.
        class_1269 result = client.field_1761.method_2896(player, class_1268.field_5808, hitResult);
        if (shouldSwingClientHand(result)) {
            player.method_6104(class_1268.field_5808);
        }
        return result;
    }

    private static boolean isFailure(class_1269 result) {
        // Only field_5814 or null count as failure; any other result ends
        // placeHeldTorchWithFallback without trying the fallback.
        return result == null || result == class_1269.field_5814;
    }

    private static boolean shouldSwingClientHand(class_1269 result) {
        return result != null && result.method_23666();
    }

    private static void selectHotbarSlot(class_310 client, class_746 player, int slot) {
        // Sets the selection locally and sends a class_2868 with the same slot over field_3944, so
        // both sides agree before method_2896 uses the held stack.
        player.method_31548().field_7545 = slot;
        player.field_3944.method_2883(new class_2868(slot));
    }

    private static void swapInventorySlotIntoHand(class_310 client, class_746 player, int inventorySlot, int selectedHotbarSlot) {
        // Clicks with action field_7791 on the player's screen handler, using the handler index
        // from toScreenHandlerSlot and passing the hotbar index as the button.
        client.field_1761.method_2906(
                player.field_7512.field_7763,
                toScreenHandlerSlot(inventorySlot),
                selectedHotbarSlot,
                class_1713.field_7791,
                player
        );
    }

    /**
     * Ranks by lowest priority, then smallest stack, then on a full tie the selected slot or else
     * the lower index. Example: two equal-priority stacks of 5 in slots 3 and 20 keep slot 3, and
     * a stack of 2 in slot 30 beats both.
     */
    private static int findTorchSlot(class_746 player) {
        int selectedSlot = player.method_31548().field_7545;
        int bestSlot = -1;
        // Supported stacks always get a priority below MAX_VALUE, so the first supported stack
        // wins through the priority branch.
        int bestPriority = Integer.MAX_VALUE;
        int bestCount = Integer.MAX_VALUE;

        for (int slot = 0; slot < 36; slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (!isSupportedTorch(stack)) {
                continue;
            }

            int torchPriority = getTorchPriority(stack);
            int stackCount = stack.method_7947();
            // A better priority resets bestCount to this stack's count, so later size comparisons
            // are made only within the new priority.
            if (torchPriority < bestPriority) {
                bestSlot = slot;
                bestPriority = torchPriority;
                bestCount = stackCount;
                continue;
            }

            if (torchPriority == bestPriority) {
                if (stackCount < bestCount) {
                    bestSlot = slot;
                    bestCount = stackCount;
                    continue;
                }
                if (stackCount == bestCount && isPreferredTorchSlot(slot, bestSlot, selectedSlot)) {
                    bestSlot = slot;
                }
            }
        }

        return bestSlot;
    }

    private static boolean isSupportedTorch(class_1799 stack) {
        // field_8810 and field_22001 are always accepted; copper and redstone stacks depend on
        // config flags.
        if (stack.method_31574(class_1802.field_8810) || stack.method_31574(class_1802.field_22001)) {
            return true;
        }
        if (JalvaVanConfigManager.getConfig().isCopperTorchesEnabled() && TorchSupport.isCopperTorch(stack)) {
            return true;
        }
        return JalvaVanConfigManager.getConfig().isRedstoneTorchesEnabled() && stack.method_31574(class_1802.field_8530);
    }

    private static int getTorchPriority(class_1799 stack) {
        // Lower is better: field_22001 gets 0 and field_8810 gets 1 when isPreferSoulTorchesFirst
        // is set, and the reverse otherwise; copper gets 2 and field_8530 gets 3. The flag checks
        // mirror isSupportedTorch.
        boolean preferSoulFirst = JalvaVanConfigManager.getConfig().isPreferSoulTorchesFirst();
        if (stack.method_31574(class_1802.field_22001)) {
            return preferSoulFirst ? 0 : 1;
        }
        if (stack.method_31574(class_1802.field_8810)) {
            return preferSoulFirst ? 1 : 0;
        }
        if (JalvaVanConfigManager.getConfig().isCopperTorchesEnabled() && TorchSupport.isCopperTorch(stack)) {
            return 2;
        }
        if (JalvaVanConfigManager.getConfig().isRedstoneTorchesEnabled() && stack.method_31574(class_1802.field_8530)) {
            return 3;
        }
        return Integer.MAX_VALUE;
    }

    private static boolean isHotbarSlot(int slot) {
        return slot >= 0 && slot < 9;
    }

    private static boolean isPreferredTorchSlot(int candidateSlot, int currentBestSlot, int selectedSlot) {
        // The selected slot, once it is the best, is never displaced, and a candidate that is the
        // selected slot always wins; otherwise the lower index wins. A negative best accepts any
        // candidate.
        if (currentBestSlot < 0) {
            return true;
        }
        if (candidateSlot == selectedSlot) {
            return true;
        }
        if (currentBestSlot == selectedSlot) {
            return false;
        }
        return candidateSlot < currentBestSlot;
    }

    private static void openConfigScreen(class_310 client) {
        // The current screen, possibly null, becomes the config screen's parent.
        client.method_1507(JalvaVanConfigScreens.create(client.field_1755));
    }

    private static class_3965 createFallbackHitResult(class_746 player) {
        class_2338 supportPos = player.method_24515().method_10074();
        class_243 hitPos = class_243.method_24953(supportPos).method_1031(0.0, 0.5, 0.0);

        // Aim at the top face of the block below the player's feet.
        return new class_3965(hitPos, class_2350.field_11036, supportPos, false);
    }

    private static boolean isSameTarget(class_3965 first, class_3965 second) {
        if (first == null || second == null) {
            return false;
        }

        // Needs the same block position and the same side. A null on either side counts as
        // different, so a missing crosshair hit never blocks the fallback.
        return first.method_17777().equals(second.method_17777()) && first.method_17780() == second.method_17780();
    }

    private static int toScreenHandlerSlot(int inventorySlot) {
        // Maps inventory indices to screen handler indices: 9–35 stay the same and 0–8 shift to
        // 36–44, so slot 2 becomes 38. Other values throw, but findTorchSlot only yields -1 to 35,
        // and -1 never reaches this method.
        if (inventorySlot >= 9 && inventorySlot < 36) {
            return inventorySlot;
        }
        if (inventorySlot >= 0 && inventorySlot < 9) {
            return inventorySlot + 36;
        }

        throw new IllegalArgumentException("Unsupported inventory slot: " + inventorySlot);
    }
}
