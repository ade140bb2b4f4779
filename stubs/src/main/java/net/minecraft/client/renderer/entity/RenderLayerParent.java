// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** A renderer that layers draw on. */
public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    M getModel();

    ResourceLocation m_5478_(T entity);
}
