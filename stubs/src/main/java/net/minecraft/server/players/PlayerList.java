// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    /**
     * overlay is ignored; every message goes to the chat list.
     */
    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer player : List.copyOf(players)) {
            player.m_213846_(message);
        }
    }

    public ServerPlayer m_11259_(UUID id) {
        return players.stream().filter(player -> player.m_20148_().equals(id)).findFirst().orElse(null);
    }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        server.overworld().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /**
     * Only permissionLevel and listener carry over, while Minecraft also restores some of the old
     * player's state.
     */
    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), old.m_36316_());
        player.permissionLevel = old.permissionLevel;
        player.listener = old.listener;
        player.m_6021_(server.spawn.f_82479_, server.spawn.f_82480_, server.spawn.f_82481_);
        players.set(players.indexOf(old), player);
        old.m_146870_();
        server.overworld().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        return player;
    }
}
