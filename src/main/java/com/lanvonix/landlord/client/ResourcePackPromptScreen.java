/*
 * Shows a prompt that asks the player to enable a resource pack, offering one button that only
 * clears the screen and one that leaves the world for the title screen. show() hands the screen
 * switch to the client's execute queue, so it can be called from any thread. Rendering draws three
 * centred text lines above the buttons, then lets the superclass draw the buttons.
 */
package com.lanvonix.landlord.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

public class ResourcePackPromptScreen extends Screen {
    private static final Component TITLE = Component.m_237113_("Enable Resource Pack");
    private static final Component LINE_ONE = Component.m_237113_("You have to turn on the Overdue Sounds resource pack to play.");
    private static final Component LINE_TWO = Component.m_237113_("Open Resource Packs, enable Overdue Sounds, then come back.");

    public ResourcePackPromptScreen() {
        super(TITLE);
    }

    public static void show() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Queuing through execute makes the screen change run on the client thread, not the
        // caller's.
        minecraft.execute(() -> minecraft.m_91152_(new ResourcePackPromptScreen()));
    }

    protected void m_7856_() {
        // Two 150-wide buttons at centerX - 155 and centerX + 5 leave a 10-pixel gap centred on
        // the screen, e.g. width 400 puts them at x 45 and 205, starting 10 px below the vertical
        // middle.
        int centerX = this.f_96543_ / 2;
        int buttonY = this.f_96544_ / 2 + 10;
        // Setting a null screen just closes the prompt and returns to the game.
        m_142416_(Button.m_253074_(Component.m_237113_("I Enabled It"), button -> this.f_96541_.m_91152_(null))
                .m_252987_(centerX - 155, buttonY, 150, 20)
                .m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Leave World"), button -> leaveWorld())
                .m_252987_(centerX + 5, buttonY, 150, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        // Colours are opaque ARGB; text sits 48, 24 and 10 px above the middle, clear of the
        // buttons below it.
        graphics.m_280653_(this.f_96547_, TITLE, this.f_96543_ / 2, this.f_96544_ / 2 - 48, 0xFFFF5555);
        graphics.m_280653_(this.f_96547_, LINE_ONE, this.f_96543_ / 2, this.f_96544_ / 2 - 24, 0xFFFFFFFF);
        graphics.m_280653_(this.f_96547_, LINE_TWO, this.f_96543_ / 2, this.f_96544_ / 2 - 10, 0xFFAAAAAA);
        // Called last so the buttons are drawn over the background and text.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public boolean m_6913_() {
        return false;
    }

    private void leaveWorld() {
        if (this.f_96541_ == null) return;
        // With no level loaded there is nothing to unload, so it goes straight to the title
        // screen.
        if (this.f_96541_.f_91073_ != null) {
            this.f_96541_.f_91073_.m_7462_();
            // Unloads the level, and with it a singleplayer world's integrated server.
            this.f_96541_.m_91399_();
        }
        this.f_96541_.m_91152_(new TitleScreen());
    }
}
