/*
 * Shows a full-screen jumpscare image driven by a static tick countdown. show() sets or extends
 * the countdown, LandlordClient's client tick calls tick() to lower it, and render() draws while
 * it is above zero.
 */
package com.lanvonix.landlord.client;

import com.lanvonix.landlord.LandlordMod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public final class BobJumpscareOverlay {
    private static final ResourceLocation TEXTURE = new ResourceLocation(LandlordMod.MODID, "textures/gui/bob_jumpscare.png");
    private static int ticks;

    private BobJumpscareOverlay() {
    }

    public static void show(int durationTicks) {
        ticks = Math.max(ticks, durationTicks);
    }

    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("bob_jumpscare_overlay", BobJumpscareOverlay::render);
    }

    private static void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        if (ticks <= 0) {
            return;
        }
        // The opaque near-black fill is drawn under the image first, so none of the game shows
        // through at any screen size.
        graphics.m_280509_(0, 0, screenWidth, screenHeight, 0xFF050000);
        int imageWidth = 333;
        int imageHeight = 251;
        // Taking the larger of the two ratios makes the image cover the whole screen and crops the
        // other axis. On a 480x270 screen, scale is 480/333, about 1.441, which gives 480x362.
        // Then y = (270 - 362) / 2 = -46, so the overflow is split evenly above and below.
        float scale = Math.max(screenWidth / (float) imageWidth, screenHeight / (float) imageHeight);
        int drawWidth = Math.round(imageWidth * scale);
        int drawHeight = Math.round(imageHeight * scale);
        int x = (screenWidth - drawWidth) / 2;
        int y = (screenHeight - drawHeight) / 2;
        graphics.m_280411_(TEXTURE, x, y, drawWidth, drawHeight, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);
    }

    static void tick() {
        if (ticks > 0) {
            ticks--;
        }
    }
}
