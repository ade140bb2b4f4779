// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/** Armour worn in one slot. */
public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    public ArmorItem(EquipmentSlot slot, Item.Properties properties) {
        super(properties);
        this.slot = slot;
    }

    public EquipmentSlot m_40402_() {
        return slot;
    }
}
