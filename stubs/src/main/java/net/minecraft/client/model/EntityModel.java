// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/** An entity model built from a baked part. */
public abstract class EntityModel<T extends Entity> {
    private final ModelPart root;

    protected EntityModel(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() {
        return root;
    }
}
