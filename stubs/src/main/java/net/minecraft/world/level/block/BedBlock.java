// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class BedBlock extends Block {
    public BedBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
