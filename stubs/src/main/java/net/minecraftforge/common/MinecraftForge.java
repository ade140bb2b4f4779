// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;

/** The game-wide event bus. */
public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }
}
