/*
 * GeckoLib entity renderer that draws BanishedEntity through a new BanishedGeoModel and, after the
 * super call, sets the inherited field f_114477_ to 0.35F.
 */
package com.lanvonix.landlord.client;

import com.lanvonix.landlord.entity.BanishedEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BanishedGeoRenderer extends GeoEntityRenderer<BanishedEntity> {
    public BanishedGeoRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BanishedGeoModel());
        this.f_114477_ = 0.35F;
    }
}
