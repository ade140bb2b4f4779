/*
 * GeckoLib entity renderer that draws LandlordEntity through a new LandlordGeoModel and, after the
 * super call, sets the inherited field f_114477_ to 0.55F.
 */
package com.lanvonix.landlord.client;

import com.lanvonix.landlord.entity.LandlordEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LandlordGeoRenderer extends GeoEntityRenderer<LandlordEntity> {
    public LandlordGeoRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LandlordGeoModel());
        this.f_114477_ = 0.55F;
    }
}
