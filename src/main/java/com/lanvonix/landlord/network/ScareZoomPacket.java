/*
 * Tells one client to start ScareZoom for a tick count. The payload is one int, written in encode
 * and read in decode, and the two must agree.
 */
package com.lanvonix.landlord.network;

import com.lanvonix.landlord.client.ScareZoom;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record ScareZoomPacket(int ticks) {
    public static void encode(ScareZoomPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.ticks);
    }

    public static ScareZoomPacket decode(FriendlyByteBuf buffer) {
        return new ScareZoomPacket(buffer.m_130242_());
    }

    public static void handle(ScareZoomPacket packet, Supplier<NetworkEvent.Context> context) {
        // The start call is queued for the main thread and guarded to client dist, so a server
        // receiving this packet does nothing.
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ScareZoom.start(packet.ticks)));
        context.get().setPacketHandled(true);
    }
}
