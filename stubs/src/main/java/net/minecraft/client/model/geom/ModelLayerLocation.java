// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
}
