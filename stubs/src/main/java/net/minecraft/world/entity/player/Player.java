// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Abilities abilities = new Abilities();
    private GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        setUUID(profile.getId());
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        abilities.f_35937_ = gameMode == GameType.CREATIVE;
        abilities.invulnerable = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
    }

    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public GameProfile m_36316_() {
        return profile;
    }

    @Override
    protected double getEyeHeight() {
        return 1.62;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Blocks every source when invulnerable; in Minecraft, sources such as the void still
        // hurt.
        return !abilities.invulnerable && super.m_6469_(source, amount);
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void hearSound(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_6915_() {
    }
}
