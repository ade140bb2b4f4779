// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world;

/** The hand used. */
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
