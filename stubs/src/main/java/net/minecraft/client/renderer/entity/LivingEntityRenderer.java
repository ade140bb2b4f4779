// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    private final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.f_114477_ = shadowRadius;
    }

    @Override
    public M getModel() {
        return model;
    }

    public List<RenderLayer<T, M>> getLayers() {
        return layers;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    @Override
    public ResourceLocation render(T entity, float partialTick, PoseStack poseStack) {
        // Unlike the game's renderer, no model is drawn here: the hook runs, the texture is
        // checked, then each layer gets only the pose stack and entity.
        m_7546_(entity, poseStack, partialTick);
        ResourceLocation texture = super.render(entity, partialTick, poseStack);
        for (RenderLayer<T, M> layer : layers) {
            layer.render(poseStack, entity);
        }
        return texture;
    }
}
