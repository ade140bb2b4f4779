// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** A humanoid model. */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public HumanoidModel(ModelPart root) {
        super(root);
    }
}
