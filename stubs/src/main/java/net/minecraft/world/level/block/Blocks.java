// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.of().replaceable()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().m_60913_(1.5F, 6.0F)));
    public static final Block f_50652_ = register("cobblestone", new Block(BlockBehaviour.Properties.of().m_60913_(2.0F, 6.0F)));
    public static final Block SPRUCE_PLANKS = register("spruce_planks", new Block(BlockBehaviour.Properties.of().m_60913_(2.0F, 3.0F)));
    public static final Block f_50752_ = register("bedrock", new Block(BlockBehaviour.Properties.of().m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_50375_ = register("barrier", new Block(BlockBehaviour.Properties.of().m_60913_(-1.0F, 3600000.8F)));
    public static final Block f_50087_ = register("chest", new ChestBlock(BlockBehaviour.Properties.of().m_60913_(2.5F, 2.5F), () -> BlockEntityType.CHEST));
    public static final Block f_50217_ = register("spruce_trapdoor", new TrapDoorBlock(BlockBehaviour.Properties.of().m_60913_(3.0F, 3.0F), BlockSetType.f_271100_));
    public static final Block f_50132_ = register("oak_fence", new FenceBlock(BlockBehaviour.Properties.of().m_60913_(2.0F, 3.0F)));
    /**
     * This bed has a single state with no facing, part or occupied property and no second half,
     * unlike the game's bed.
     */
    public static final Block RED_BED = register("red_bed", new BedBlock(BlockBehaviour.Properties.of().m_60913_(0.2F, 0.2F)));
    public static final Block GRASS = register("grass", new Block(BlockBehaviour.Properties.of().replaceable()));
    public static final Block f_49999_ = log("oak_log");
    public static final Block f_50000_ = log("spruce_log");
    public static final Block f_50001_ = log("birch_log");
    public static final Block f_50002_ = log("jungle_log");
    public static final Block f_50003_ = log("acacia_log");
    public static final Block f_50004_ = log("dark_oak_log");
    public static final Block f_220832_ = log("mangrove_log");
    public static final Block f_271170_ = log("cherry_log");

    private Blocks() {
    }

    /**
     * Logs are plain blocks with no axis property here, unlike the game, where each log has an
     * axis state.
     */
    private static Block log(String name) {
        return register(name, new Block(BlockBehaviour.Properties.of().m_60913_(2.0F, 2.0F)));
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
