// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/** Where a packet goes; the stand-in knows one player at a time. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<ServerPlayer> player) {
        return new PacketTarget(player);
    }

    public record PacketTarget(Supplier<ServerPlayer> player) {
    }
}
