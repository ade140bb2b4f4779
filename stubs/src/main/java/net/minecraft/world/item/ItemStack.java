// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    /**
     * Copies even an empty stack into a new object; the game's copy returns the shared EMPTY stack
     * for an empty one.
     */
    public ItemStack m_41777_() {
        return new ItemStack(item, count);
    }

    public int getCount() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
