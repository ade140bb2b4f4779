// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus once for each registry. */
public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public IForgeRegistry<?> getRegistry() {
        return registry;
    }
}
