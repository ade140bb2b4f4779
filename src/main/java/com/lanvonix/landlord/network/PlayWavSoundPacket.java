/*
 * Asks one client to play a named sound a given number of times through WavSoundPlayer. The
 * payload is a string followed by an int, and decode reads them in that order.
 */
package com.lanvonix.landlord.network;

import com.lanvonix.landlord.client.WavSoundPlayer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record PlayWavSoundPacket(String name, int repeats) {
    public static void encode(PlayWavSoundPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130070_(packet.name);
        buffer.m_130130_(packet.repeats);
    }

    public static PlayWavSoundPacket decode(FriendlyByteBuf buffer) {
        // Java evaluates constructor arguments left to right, so the string is read before the
        // int, matching the write order in encode.
        return new PlayWavSoundPacket(buffer.m_130277_(), buffer.m_130242_());
    }

    public static void handle(PlayWavSoundPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> WavSoundPlayer.play(packet.name, packet.repeats)));
        context.get().setPacketHandled(true);
    }
}
