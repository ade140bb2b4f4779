/*
 * Sends a tick count from the server to a client, which starts BobJumpscareOverlay with it. The
 * payload is one int: m_130130_ writes it and m_130242_ reads it back, and the two must stay
 * matched.
 */
package com.lanvonix.landlord.network;

import com.lanvonix.landlord.client.BobJumpscareOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record BobJumpscarePacket(int ticks) {
    public static void encode(BobJumpscarePacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.ticks);
    }

    public static BobJumpscarePacket decode(FriendlyByteBuf buffer) {
        return new BobJumpscarePacket(buffer.m_130242_());
    }

    public static void handle(BobJumpscarePacket packet, Supplier<NetworkEvent.Context> context) {
        // The network thread hands the work to the main thread, and the doubly nested supplier
        // keeps BobJumpscareOverlay from loading unless the side is Dist.CLIENT.
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> BobJumpscareOverlay.show(packet.ticks)));
        context.get().setPacketHandled(true);
    }
}
