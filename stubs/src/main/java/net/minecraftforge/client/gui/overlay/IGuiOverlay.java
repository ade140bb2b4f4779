// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.GuiGraphics;

/** Draws over the game each frame. */
@FunctionalInterface
public interface IGuiOverlay {
    void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight);
}
