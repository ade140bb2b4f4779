// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    /**
     * Only looks up and checks the texture; the game's render draws the name tag and returns
     * nothing.
     */
    public ResourceLocation render(T entity, float partialTick, PoseStack poseStack) {
        ResourceLocation texture = m_5478_(entity);
        Minecraft.requireResource(texture);
        return texture;
    }
}
