// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class ChestRenderer implements BlockEntityRenderer<ChestBlockEntity> {
    public ChestRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public ResourceLocation render(ChestBlockEntity blockEntity) {
        // A fixed texture; the game's renderer draws instead and picks the texture per chest type.
        return new ResourceLocation("minecraft", "textures/entity/chest/normal.png");
    }
}
