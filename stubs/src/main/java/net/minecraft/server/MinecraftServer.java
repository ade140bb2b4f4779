// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final ServerLevel level = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Commands commands = new Commands();
    public final List<Component> consoleMessages = new ArrayList<>();
    public Vec3 spawn = new Vec3(0.5, 0.0, 0.5);

    public MinecraftServer() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerLevel overworld() {
        return level;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        // Feedback only goes into consoleMessages here, not to the server log as in Minecraft.
        return new CommandSourceStack(null, spawn, level, 4, consoleMessages::add);
    }

    /**
     * Steps only players and the one level; the real tick also runs queued tasks, networking and
     * autosaves.
     */
    public void tick() {
        tickPlayers();
        level.tick();
    }

    public void tickPlayers() {
        for (ServerPlayer player : List.copyOf(playerList.getPlayers())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }
}
