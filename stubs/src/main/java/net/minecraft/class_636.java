package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game's ClientPlayerInteractionManager. It acts on a world of its own: the solid
 * blocks in it and the torches set in it. Each use and swap is printed.
 */
public class class_636 {
    public final Set<class_2338> blocks = new HashSet<>();
    public final Map<class_2338, class_1792> torches = new LinkedHashMap<>();

    /**
     * Sets the held torch in the space next to the face hit, when the block hit is solid, the face
     * is not its underside and the space is empty. An empty space that is hit, as by a missed hit,
     * takes the torch itself when a solid block is under it, as the game replaces air.
     */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_31548().method_7391();
        boolean solid = this.blocks.contains(hit.method_17777());
        class_2338 target = solid ? hit.method_17777().method_10093(hit.method_17780()) : hit.method_17777();
        String use = "use on " + hit.method_17777() + " " + hit.method_17780() + ": ";
        if (stack.method_7960() || (solid ? hit.method_17780() == class_2350.field_11033 : !this.blocks.contains(target.method_10074()))
                || this.blocks.contains(target) || this.torches.containsKey(target)) {
            System.out.println(use + "FAIL");
            return class_1269.field_5814;
        }
        this.torches.put(target, stack.method_7909());
        stack.method_7934(1);
        System.out.println(use + "SUCCESS, " + stack.method_7909() + " set at " + target);
        return class_1269.field_5812;
    }

    /**
     * A SWAP click: swaps the handler slot (9-35 main inventory, 36-44 hotbar) with hotbar slot
     * button.
     */
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_746 player) {
        class_1661 inventory = player.method_31548();
        int inventorySlot = slot >= 36 ? slot - 36 : slot;
        class_1799 stack = inventory.method_5438(inventorySlot);
        inventory.method_5447(inventorySlot, inventory.method_5438(button));
        inventory.method_5447(button, stack);
        System.out.println("swap: slot " + inventorySlot + " with hotbar slot " + button);
    }
}
