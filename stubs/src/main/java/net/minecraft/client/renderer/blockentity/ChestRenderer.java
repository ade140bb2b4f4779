// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/** The vanilla chest renderer, with the host's own chest texture. */
public class ChestRenderer implements BlockEntityRenderer<ChestBlockEntity> {
    public ChestRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public ResourceLocation render(ChestBlockEntity blockEntity) {
        return new ResourceLocation("minecraft", "textures/entity/chest/normal.png");
    }
}
