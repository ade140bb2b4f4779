// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {
}
