// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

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
