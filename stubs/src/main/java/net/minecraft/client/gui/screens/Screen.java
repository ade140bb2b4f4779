// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public static final int KEY_ESCAPE = 256;
    private final Component title;
    private final List<Button> buttons = new ArrayList<>();
    public Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    public Font f_96547_;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public List<Button> buttons() {
        return buttons;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : buttons) {
            button.render(graphics, f_96547_);
        }
    }

    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    protected <T extends Button> T m_142416_(T widget) {
        buttons.add(widget);
        return widget;
    }

    public boolean m_6913_() {
        return true;
    }

    /**
     * Presses the first button under the cursor, whichever mouse button was used; the real screen
     * passes the click on to its child widgets.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Button candidate : List.copyOf(buttons)) {
            if (candidate.isMouseOver(mouseX, mouseY)) {
                candidate.onPress();
                return true;
            }
        }
        return false;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == KEY_ESCAPE && m_6913_()) {
            f_96541_.m_91152_(null);
            return true;
        }
        return false;
    }
}
