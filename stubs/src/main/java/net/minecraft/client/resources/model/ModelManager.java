// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.resources.model;

/** The client's baked models; nothing of it is drawn in the stand-in. */
public class ModelManager {
}
