// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of item. */
public class Item implements ItemLike {
    private final int maxStackSize;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** Using the item on a block; nothing by default. */
    public InteractionResult useOn(BlockPlaceContext context) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
