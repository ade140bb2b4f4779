package com.lanvonix.landlord;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

/**
 * A fresh server and level on a stone floor (y 63) with the mod loaded as the host loads it, once per
 * JVM.
 */
final class TestWorld {
    final MinecraftServer server;
    final ServerLevel level;

    TestWorld() {
        ModLoader.load();
        server = new MinecraftServer();
        level = server.overworld();
        server.spawn = new Vec3(0.5, 64.0, 0.5);
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-8, 63, -8), new BlockPos(8, 63, 8))) {
            level.m_7731_(pos, Blocks.STONE.m_49966_(), 2);
        }
    }

    /** A player who joins at (x, 64, z), facing +z. */
    ServerPlayer join(String name, double x, double z) {
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), name));
        player.m_7678_(x, 64.0, z, 0.0F, 0.0F);
        server.m_6846_().placeNewPlayer(player);
        return player;
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(entity);
        return entity;
    }

    void tick(int ticks) {
        server.tick(ticks);
    }
}
