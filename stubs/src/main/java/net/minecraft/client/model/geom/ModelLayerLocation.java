// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** Names a baked model layer. */
public record ModelLayerLocation(ResourceLocation model, String layer) {
}
