// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** A fixed-width font: 6 units a character, 9 high. */
public class Font {
    public final int lineHeight = 9;

    public int m_92852_(Component text) {
        return text.getString().length() * 6;
    }
}
