// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Records each draw call as a Drawn entry instead of rendering it, and keeps only the x scale of
 * the pose.
 */
public class GuiGraphics {
    public record Drawn(String kind, String text, ResourceLocation texture, int x, int y, int width, int height, int color, float scale) {
    }

    private final PoseStack pose = new PoseStack();
    private final List<Drawn> drawn = new ArrayList<>();

    public List<Drawn> drawn() {
        return drawn;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Drawn("fill", null, null, x1, y1, x2 - x1, y2 - y1, color, pose.scale()[0]));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Throws for a missing texture outside the minecraft namespace, where the real client
        // draws a missing-texture placeholder.
        Minecraft.requireResource(texture);
        drawn.add(new Drawn("blit", null, texture, x, y, width, height, 0, pose.scale()[0]));
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        Minecraft.requireResource(texture);
        drawn.add(new Drawn("blit", null, texture, x, y, width, height, 0, pose.scale()[0] * width / uWidth));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add(new Drawn("text", text.getString(), null, x, y, font.m_92852_(text), font.lineHeight, color, pose.scale()[0]));
        return x + font.m_92852_(text);
    }

    public void m_280653_(Font font, Component text, int centreX, int y, int color) {
        m_280614_(font, text, centreX - font.m_92852_(text) / 2, y, color, true);
    }
}
