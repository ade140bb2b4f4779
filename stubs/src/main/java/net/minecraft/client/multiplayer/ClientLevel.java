// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

/** The client's copy of the world. */
public class ClientLevel extends Level {
    private boolean disconnected;

    public ClientLevel() {
        super(true);
    }

    /** Leaves the world. */
    public void m_7462_() {
        disconnected = true;
        Minecraft.m_91087_().f_91073_ = null;
    }

    public boolean isDisconnected() {
        return disconnected;
    }
}
