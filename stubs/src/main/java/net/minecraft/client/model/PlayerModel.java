// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** The player model, wide or slim armed. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    private final boolean slim;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.slim = slim;
    }

    public boolean isSlim() {
        return slim;
    }
}
