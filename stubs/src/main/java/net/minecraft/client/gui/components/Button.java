// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final Component message;
    private final OnPress onPress;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private Button(Component message, OnPress onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public Component getMessage() {
        return message;
    }

    /**
     * Ignores the active and visible flags, which the real widget checks.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void render(GuiGraphics graphics, Font font) {
        // Draws a flat fill plus centred text, not the real widget texture.
        graphics.m_280509_(x, y, x + width, y + height, 0xFF404040);
        graphics.m_280653_(font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(message, onPress, x, y, width, height);
        }
    }
}
