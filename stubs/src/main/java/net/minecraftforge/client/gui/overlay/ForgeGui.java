// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {
    private final Minecraft minecraft;

    public ForgeGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }
}
