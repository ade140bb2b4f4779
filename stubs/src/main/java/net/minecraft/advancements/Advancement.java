// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** An advancement and the names of its criteria. */
public record Advancement(ResourceLocation id, Set<String> criteria) {
}
