// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** The villager model. */
public class VillagerModel<T extends Entity> extends EntityModel<T> {
    public VillagerModel(ModelPart root) {
        super(root);
    }
}
