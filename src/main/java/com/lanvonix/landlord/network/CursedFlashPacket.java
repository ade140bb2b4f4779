/*
 * Delivers a tick count to one client, which passes it unchanged to CursedFlashOverlay.show. The
 * wire form is a single int, so encode and decode change together or not at all.
 */
package com.lanvonix.landlord.network;

import com.lanvonix.landlord.client.CursedFlashOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record CursedFlashPacket(int ticks) {
    public static void encode(CursedFlashPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.ticks);
    }

    public static CursedFlashPacket decode(FriendlyByteBuf buffer) {
        return new CursedFlashPacket(buffer.m_130242_());
    }

    public static void handle(CursedFlashPacket packet, Supplier<NetworkEvent.Context> context) {
        // Queuing on the main thread lets the overlay touch client state safely, and the
        // Dist.CLIENT check keeps server-side handling a no-op.
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> CursedFlashOverlay.show(packet.ticks)));
        context.get().setPacketHandled(true);
    }
}
