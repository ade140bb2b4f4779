/*
 * GeckoLib model for LandlordEntity that returns the same geometry, texture and animation file in
 * the landlord namespace for every entity, whatever its state.
 */
package com.lanvonix.landlord.client;

import com.lanvonix.landlord.LandlordMod;
import com.lanvonix.landlord.entity.LandlordEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LandlordGeoModel extends GeoModel<LandlordEntity> {
    @Override
    public ResourceLocation getModelResource(LandlordEntity animatable) {
        return new ResourceLocation(LandlordMod.MODID, "geo/entity/the_landlord.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LandlordEntity animatable) {
        return new ResourceLocation(LandlordMod.MODID, "textures/entity/the_landlord.png");
    }

    @Override
    public ResourceLocation getAnimationResource(LandlordEntity animatable) {
        return new ResourceLocation(LandlordMod.MODID, "animations/entity/the_landlord.animation.json");
    }
}
