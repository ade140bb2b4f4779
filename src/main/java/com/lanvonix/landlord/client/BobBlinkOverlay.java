/*
 * Draws a full-screen black blink kept in static state. show() starts or extends a countdown,
 * LandlordClient's client tick calls tick() to lower it, and render() darkens the screen according
 * to how far the countdown has run.
 */
package com.lanvonix.landlord.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public final class BobBlinkOverlay {
    /**
     * Ticks left in the current blink; maxTicks is the length the progress is measured against.
     */
    private static int ticks;
    private static int maxTicks;

    private BobBlinkOverlay() {
    }

    /**
     * Overlapping calls keep the longer value rather than restarting the blink; a new blink after
     * one has ended takes its own length.
     */
    public static void show(int durationTicks) {
        if (ticks <= 0) {
            maxTicks = 0;
        }
        ticks = Math.max(ticks, durationTicks);
        maxTicks = Math.max(maxTicks, durationTicks);
    }

    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("bob_blink_overlay", BobBlinkOverlay::render);
    }

    private static void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        if (ticks <= 0 || maxTicks <= 0) {
            return;
        }
        float progress = ticks / (float) maxTicks;
        // shut rises from 0 to 1 over the first half and falls back over the second. With maxTicks
        // 20, ticks 20 give alpha 0, ticks 15 give 115, ticks 10 give the peak of 230 and ticks 5
        // give 115 again.
        float shut = progress > 0.5F ? (1.0F - progress) * 2.0F : progress * 2.0F;
        int alpha = Math.min(230, Math.max(0, (int) (shut * 230.0F)));
        // Alpha sits in the top byte and the colour bits are zero, so the fill is black and at
        // most 230 of 255 opaque.
        graphics.m_280509_(0, 0, screenWidth, screenHeight, alpha << 24);
    }

    static void tick() {
        if (ticks > 0) {
            ticks--;
        }
    }
}
