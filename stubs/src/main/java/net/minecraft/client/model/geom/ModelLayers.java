// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/**
 * Only four layers are defined in this stub, unlike Minecraft's class, which defines many more.
 */
public final class ModelLayers {
    public static final ModelLayerLocation f_171210_ = new ModelLayerLocation(new ResourceLocation("minecraft", "villager"), "main");
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "main");
    public static final ModelLayerLocation f_171164_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "inner_armor");
    public static final ModelLayerLocation f_171165_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "outer_armor");

    private ModelLayers() {
    }
}
