// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** A bed. */
public class BedBlock extends Block {
    public BedBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
