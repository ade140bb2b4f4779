// Stand-in for GeckoLib 4, which no registry here serves.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return model.getTextureResource(entity);
    }

    @Override
    public ResourceLocation render(T entity, float partialTick, PoseStack poseStack) {
        ResourceLocation modelFile = model.getModelResource(entity);
        if (!Minecraft.readJson(modelFile).has("minecraft:geometry")) {
            throw new IllegalStateException("No geometry in " + modelFile);
        }
        ResourceLocation texture = super.render(entity, partialTick, poseStack);
        JsonObject animations = Minecraft.readJson(model.getAnimationResource(entity)).getAsJsonObject("animations");
        Vec3 motion = entity.m_20184_();
        // Moving means horizontal speed squared above 1e-6; GeckoLib judges it from limb swing
        // amount instead.
        boolean moving = motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_ > 1.0E-6;
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManager().getAnimationControllers().values()) {
            controller.process(moving, animation -> lengthTicks(animations, animation));
            RawAnimation chosen = controller.getCurrentRawAnimation();
            if (chosen != null) {
                lengthTicks(animations, chosen);
            }
        }
        return texture;
    }

    private static double lengthTicks(JsonObject animations, RawAnimation animation) {
        double ticks = 0.0;
        for (RawAnimation.Stage stage : animation.getAnimationStages()) {
            if (!animations.has(stage.animationName())) {
                throw new IllegalStateException("Missing animation " + stage.animationName());
            }
            JsonObject entry = animations.getAsJsonObject(stage.animationName());
            ticks += entry.has("animation_length") ? entry.get("animation_length").getAsDouble() * 20.0 : 0.0;
        }
        return ticks;
    }
}
