// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.item;

/** A tool; the stand-in needs only its kind. */
public class AxeItem extends Item {
    public AxeItem(Item.Properties properties) {
        super(properties);
    }
}
