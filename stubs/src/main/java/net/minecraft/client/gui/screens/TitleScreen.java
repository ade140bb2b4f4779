// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** The title screen. */
public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.m_237113_("Title Screen"));
    }
}
