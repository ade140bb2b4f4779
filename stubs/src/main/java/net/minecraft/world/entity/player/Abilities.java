// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
    public boolean invulnerable;
}
