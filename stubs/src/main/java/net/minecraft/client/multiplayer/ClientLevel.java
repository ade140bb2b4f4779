// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private boolean disconnected;

    public ClientLevel() {
        super(true);
    }

    public void m_7462_() {
        disconnected = true;
    }

    public boolean isDisconnected() {
        return disconnected;
    }
}
