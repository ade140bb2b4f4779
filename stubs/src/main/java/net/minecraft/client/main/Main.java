// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

public final class Main {
    private Main() {
    }

    /**
     * Ignores args, unlike the game's launcher, which parses launch options; instead it lays a 129
     * by 129 stone floor (-64 to 64 inclusive) at y 63, joins one player and obeys console lines.
     */
    public static void main(String[] args) throws IOException {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-64, 63, -64), new BlockPos(64, 63, 64))) {
            level.m_7731_(pos, Blocks.STONE.m_49966_(), 2);
        }
        server.spawn = new Vec3(0.5, 64.0, 0.5);
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player"));
        player.permissionLevel = 2;
        player.m_7678_(0.5, 64.0, 0.5, 0.0F, 0.0F);
        player.listener = System.out::println;
        server.m_6846_().placeNewPlayer(player);
        System.out.println("Player joined a stone world. Type: tick N | chat TEXT | /command | quit");
        Minecraft minecraft = Minecraft.m_91087_();
        List<String> overlays = List.of();
        double fov = Minecraft.BASE_FOV;
        Screen screen = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            line = line.trim();
            if (line.startsWith("tick")) {
                int ticks = line.length() > 4 ? Integer.parseInt(line.substring(4).trim()) : 1;
                for (int i = 0; i < ticks; i++) {
                    server.tick();
                    if (player.isDeadOrDying()) {
                        player = server.m_6846_().respawn(player);
                        System.out.println("[respawned]");
                    }
                    // After each server tick, one client frame and one client tick run; only a
                    // changed overlay list, field of view or screen gets printed.
                    minecraft.renderFrame();
                    minecraft.tick();
                    if (!minecraft.drawnOverlays.equals(overlays)) {
                        overlays = minecraft.drawnOverlays;
                        System.out.println("[overlays] " + overlays);
                    }
                    if (minecraft.fov != fov) {
                        fov = minecraft.fov;
                        System.out.println("[fov] " + fov);
                    }
                    if (minecraft.screen != screen) {
                        screen = minecraft.screen;
                        System.out.println("[screen] " + (screen == null ? "none" : screen.getTitle().getString()));
                    }
                }
            } else if (line.startsWith("chat ")) {
                player.chat(line.substring(5));
            } else if (line.startsWith("/")) {
                player.performCommand(line);
            } else if (!line.isEmpty()) {
                System.out.println("Unknown input. Type: tick N | chat TEXT | /command | quit");
            }
        }
    }
}
