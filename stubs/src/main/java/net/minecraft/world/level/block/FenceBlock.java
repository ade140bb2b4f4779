// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class FenceBlock extends Block {
    public static final BooleanProperty f_52309_ = new BooleanProperty("north");
    public static final BooleanProperty f_52310_ = new BooleanProperty("east");
    public static final BooleanProperty f_52311_ = new BooleanProperty("south");
    public static final BooleanProperty f_52312_ = new BooleanProperty("west");

    public FenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> defaults) {
        // Only the four sides are defined; the game's fence also has a waterlogged property.
        for (BooleanProperty side : new BooleanProperty[] {f_52309_, f_52310_, f_52311_, f_52312_}) {
            defaults.put(side, false);
        }
    }
}
