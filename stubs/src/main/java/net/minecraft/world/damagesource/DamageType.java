// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.damagesource;

/** A kind of damage, as data defines it. */
public record DamageType(String msgId, float exhaustion) {
}
