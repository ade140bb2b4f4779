/*
 * Shows "YOU MADE A MISTAKE" in large red letters, centred on screen, while a static tick
 * countdown is above zero. show() sets the countdown and tick(), called from the client tick,
 * lowers it.
 */
package com.lanvonix.landlord.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public final class MistakeOverlay {
    private static int ticks;

    private MistakeOverlay() {
    }

    public static void show(int durationTicks) {
        ticks = Math.max(ticks, durationTicks);
    }

    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("mistake_overlay", MistakeOverlay::render);
    }

    private static void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        if (ticks <= 0) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        Component text = Component.m_237113_("YOU MADE A MISTAKE");
        int textWidth = minecraft.f_91062_.m_92852_(text);
        // The scale fits the text to the screen width. screenHeight / 18 caps it so the 9-unit
        // line fills at most half the height, and the scale never drops below 4. With a 480x270
        // screen and text 100 wide, min(480/101, 270/18) gives 4.75.
        float scale = Math.max(4.0F, Math.min(screenWidth / (textWidth + 1.0F), screenHeight / 18.0F));
        // x and y are in scaled units because the pose is scaled before drawing. With the numbers
        // above, x = (480 / 4.75 - 100) / 2, about 0.5, which truncates to 0.
        int x = (int) ((screenWidth / scale - textWidth) / 2.0F);
        // 9 is the font's line height
        int y = (int) ((screenHeight / scale - 9.0F) / 2.0F);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85841_(scale, scale, scale);
        graphics.m_280614_(minecraft.f_91062_, text, x, y, 0xFFFF0000, false);
        graphics.m_280168_().m_85849_();
    }

    static void tick() {
        if (ticks > 0) {
            ticks--;
        }
    }
}
