// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.m_237113_("Title Screen"));
    }
}
