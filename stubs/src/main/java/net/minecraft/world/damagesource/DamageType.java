// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
