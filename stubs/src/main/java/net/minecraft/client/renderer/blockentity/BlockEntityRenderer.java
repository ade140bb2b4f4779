// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
    ResourceLocation render(T blockEntity);
}
