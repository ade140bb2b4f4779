// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world;

/** The outcome of a use. */
public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;

    public static InteractionResult m_19078_(boolean isClientSide) {
        return isClientSide ? SUCCESS : CONSUME;
    }

    public boolean consumesAction() {
        return this == SUCCESS || this == CONSUME;
    }
}
