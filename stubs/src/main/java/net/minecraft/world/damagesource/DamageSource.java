// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    /**
     * Damage types are built directly here, unlike Minecraft, which takes them from its
     * damage-type registry.
     */
    private static final Holder<DamageType> MOB_ATTACK = Holder.direct(new DamageType("mob", 0.1F));
    private static final Holder<DamageType> PLAYER_ATTACK = Holder.direct(new DamageType("player", 0.1F));
    private final Holder<DamageType> type;
    private final Entity entity;

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public static DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(MOB_ATTACK, mob);
    }

    public static DamageSource playerAttack(Player player) {
        return new DamageSource(PLAYER_ATTACK, player);
    }

    public DamageType type() {
        return type.m_203334_();
    }

    public Entity m_7639_() {
        return entity;
    }
}
