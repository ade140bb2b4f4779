// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class ServerChatEvent extends Event {
    private final ServerPlayer player;
    private final Component message;

    /**
     * rawText is dropped, whereas Forge's event keeps it for getRawText.
     */
    public ServerChatEvent(ServerPlayer player, String rawText, Component message) {
        this.player = player;
        this.message = message;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public Component getMessage() {
        return message;
    }
}
