// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Anything that stands for an item. */
public interface ItemLike {
    Item m_5456_();
}
