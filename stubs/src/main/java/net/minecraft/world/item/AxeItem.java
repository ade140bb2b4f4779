// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Item.Properties properties) {
        super(properties);
    }
}
