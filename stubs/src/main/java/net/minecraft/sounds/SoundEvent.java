// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound, named by its id. */
public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location);
    }

    public ResourceLocation getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
