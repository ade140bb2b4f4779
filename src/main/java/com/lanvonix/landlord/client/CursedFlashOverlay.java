/*
 * Draws a strobing colour flash. show() sets or extends a static countdown, the client tick lowers
 * it through tick(), and render() fills the screen with a colour chosen from the ticks that
 * remain.
 */
package com.lanvonix.landlord.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public final class CursedFlashOverlay {
    private static final int[] COLORS = {
            0x99FF003C,
            0x9900E5FF,
            0x99FFE600,
            0x99D400FF
    };
    private static int ticks;

    private CursedFlashOverlay() {
    }

    public static void show(int durationTicks) {
        // Keeps the longer of the running and requested durations, so a shorter call never cuts a
        // running flash short.
        ticks = Math.max(ticks, durationTicks);
    }

    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("cursed_flash_overlay", CursedFlashOverlay::render);
    }

    private static void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        if (ticks <= 0) {
            return;
        }
        // The colour changes every 3 ticks. Ticks 12 to 14 give index 0. Alpha 0x99 keeps each
        // flash translucent.
        int color = COLORS[(ticks / 3) % COLORS.length];
        // As ticks fall the index walks backwards through COLORS: ticks 11 to 9 give index 3, 8 to
        // 6 give 2, and 5 to 3 give 1.
        graphics.m_280509_(0, 0, screenWidth, screenHeight, color);
    }

    static void tick() {
        if (ticks > 0) {
            ticks--;
        }
    }
}
