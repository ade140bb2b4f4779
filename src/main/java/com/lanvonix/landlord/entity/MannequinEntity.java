/*
 * Declares a hostile-type entity that the landlord targets and always takes with the head-rip
 * finisher; its attributes come from the shared helper with the values 20, 0 and 0.
 */
package com.lanvonix.landlord.entity;

import com.lanvonix.landlord.registry.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class MannequinEntity extends Monster {
    public MannequinEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ModEntities.baseHorrorAttributes(20.0D, 0.0D, 0.0D);
    }
}
