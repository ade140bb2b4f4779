// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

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
