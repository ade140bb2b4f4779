// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
