// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.model.geom;

/** A baked model, known here by its layer. */
public record ModelPart(ModelLayerLocation layer) {
}
