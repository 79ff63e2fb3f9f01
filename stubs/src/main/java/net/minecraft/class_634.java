package net.minecraft;

/**
 * Stand-in for the game's ClientPlayNetworkHandler: a sent packet is printed, as no server is here.
 */
public class class_634 {
    public void method_2883(class_2868 packet) {
        System.out.println("sent: selected slot " + packet.slot());
    }
}
