// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<ServerPlayer> player) {
        return new PacketTarget(player);
    }

    public record PacketTarget(Supplier<ServerPlayer> player) {
    }
}
