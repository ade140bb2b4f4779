// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int lineHeight = 9;

    public int m_92852_(Component text) {
        return text.getString().length() * 6;
    }
}
