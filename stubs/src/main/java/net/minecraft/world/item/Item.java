// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public Item(Item.Properties properties) {
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public InteractionResult useOn(BlockPlaceContext context) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        /**
         * Ignores the size, unlike the game, where this sets the item's maximum stack size.
         */
        public Properties m_41487_(int maxStackSize) {
            return this;
        }
    }
}
