// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Draws a block entity; the stand-in gives back the texture it uses. */
public interface BlockEntityRenderer<T extends BlockEntity> {
    ResourceLocation render(T blockEntity);
}
