/*
 * Carries one int tick count to a client, which shows BobBlinkOverlay for that many ticks. encode
 * and decode must write and read the same single int, or the channel misreads the bytes.
 */
package com.lanvonix.landlord.network;

import com.lanvonix.landlord.client.BobBlinkOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record BobBlinkPacket(int ticks) {
    public static void encode(BobBlinkPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.ticks);
    }

    public static BobBlinkPacket decode(FriendlyByteBuf buffer) {
        return new BobBlinkPacket(buffer.m_130242_());
    }

    public static void handle(BobBlinkPacket packet, Supplier<NetworkEvent.Context> context) {
        // enqueueWork moves the call onto the main game thread, and DistExecutor runs it only on a
        // client, so a dedicated server never touches the overlay class.
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> BobBlinkOverlay.show(packet.ticks)));
        context.get().setPacketHandled(true);
    }
}
