/*
 * GeckoLib model for BanishedEntity. It switches to a separate geometry and texture while
 * isTransforming() is true, and returns to the normal pair once it is false. getAnimationResource
 * returns one animation file in both states, so the same animation set is applied to whichever
 * geometry is chosen. Each call builds a new ResourceLocation rather than reusing a constant.
 */
package com.lanvonix.landlord.client;

import com.lanvonix.landlord.LandlordMod;
import com.lanvonix.landlord.entity.BanishedEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BanishedGeoModel extends GeoModel<BanishedEntity> {
    @Override
    public ResourceLocation getModelResource(BanishedEntity animatable) {
        if (animatable.isTransforming()) {
            return new ResourceLocation(LandlordMod.MODID, "geo/entity/the_banished_transformation_preview.geo.json");
        }
        return new ResourceLocation(LandlordMod.MODID, "geo/entity/the_banished.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BanishedEntity animatable) {
        if (animatable.isTransforming()) {
            return new ResourceLocation(LandlordMod.MODID, "textures/entity/the_banished_transformation_preview.png");
        }
        return new ResourceLocation(LandlordMod.MODID, "textures/entity/the_banished.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BanishedEntity animatable) {
        return new ResourceLocation(LandlordMod.MODID, "animations/entity/the_banished.animation.json");
    }
}
