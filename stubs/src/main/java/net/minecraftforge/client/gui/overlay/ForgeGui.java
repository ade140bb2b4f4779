// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

/** The in-game GUI that overlays draw into. */
public class ForgeGui {
    private final Minecraft minecraft;

    public ForgeGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }
}
