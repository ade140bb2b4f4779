/*
 * GeckoLib model for CursedVillagerEntity that returns the same geometry, texture and animation
 * file in the landlord namespace for every entity, whatever its state. As a result, all cursed
 * villagers look and animate alike.
 */
package com.lanvonix.landlord.client;

import com.lanvonix.landlord.LandlordMod;
import com.lanvonix.landlord.entity.CursedVillagerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CursedVillagerGeoModel extends GeoModel<CursedVillagerEntity> {
    @Override
    public ResourceLocation getModelResource(CursedVillagerEntity animatable) {
        return new ResourceLocation(LandlordMod.MODID, "geo/entity/cursed_villager.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CursedVillagerEntity animatable) {
        return new ResourceLocation(LandlordMod.MODID, "textures/entity/cursed_villager.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CursedVillagerEntity animatable) {
        return new ResourceLocation(LandlordMod.MODID, "animations/entity/cursed_villager.animation.json");
    }
}
