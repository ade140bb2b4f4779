/*
 * GeckoLib entity renderer that draws CursedVillagerEntity through a new CursedVillagerGeoModel
 * and, after the super call, sets the inherited field f_114477_ to 0.45F.
 */
package com.lanvonix.landlord.client;

import com.lanvonix.landlord.entity.CursedVillagerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CursedVillagerGeoRenderer extends GeoEntityRenderer<CursedVillagerEntity> {
    public CursedVillagerGeoRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CursedVillagerGeoModel());
        this.f_114477_ = 0.45F;
    }
}
