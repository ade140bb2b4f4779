// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class TrapDoorBlock extends Block {
    public static final BooleanProperty f_57514_ = new BooleanProperty("open");
    public static final BooleanProperty f_57516_ = new BooleanProperty("powered");
    private final BlockSetType type;

    public TrapDoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties);
        this.type = type;
    }

    public BlockSetType type() {
        return type;
    }

    /**
     * Only open and powered are defined, unlike Minecraft's trapdoor, which also has facing, half
     * and waterlogged.
     */
    @Override
    protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> defaults) {
        defaults.put(f_57514_, false);
        defaults.put(f_57516_, false);
    }
}
