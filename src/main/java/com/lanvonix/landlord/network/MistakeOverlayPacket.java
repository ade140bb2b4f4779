/*
 * Carries a tick count to one client, which shows MistakeOverlay for it. encode writes a single
 * int and decode reads one back, so adding a field means changing both in the same order.
 */
package com.lanvonix.landlord.network;

import com.lanvonix.landlord.client.MistakeOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record MistakeOverlayPacket(int ticks) {
    public static void encode(MistakeOverlayPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.ticks);
    }

    public static MistakeOverlayPacket decode(FriendlyByteBuf buffer) {
        return new MistakeOverlayPacket(buffer.m_130242_());
    }

    public static void handle(MistakeOverlayPacket packet, Supplier<NetworkEvent.Context> context) {
        // The handler itself runs off the main thread, so the overlay call is queued, and
        // DistExecutor skips it entirely unless the side is Dist.CLIENT.
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> MistakeOverlay.show(packet.ticks)));
        context.get().setPacketHandled(true);
    }
}
