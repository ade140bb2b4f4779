// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.entity.player;

/** What a player's game mode allows. */
public class Abilities {
    public boolean f_35937_;
    public boolean invulnerable;
}
