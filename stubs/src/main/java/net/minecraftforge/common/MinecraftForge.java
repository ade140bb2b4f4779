// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;

public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }
}
