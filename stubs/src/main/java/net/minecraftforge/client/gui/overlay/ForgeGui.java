/*
 * An empty class, unlike Forge's ForgeGui, which extends Minecraft's Gui.
 */
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
