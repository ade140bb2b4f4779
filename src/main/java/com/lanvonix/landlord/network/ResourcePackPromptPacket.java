package com.lanvonix.landlord.network;

import com.lanvonix.landlord.client.ResourcePackPromptScreen;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-to-client request to show ResourcePackPromptScreen. It carries no fields, so encode
 * writes nothing and decode reads nothing.
 */
public record ResourcePackPromptPacket() {
    public static void encode(ResourcePackPromptPacket packet, FriendlyByteBuf buffer) {
    }

    public static ResourcePackPromptPacket decode(FriendlyByteBuf buffer) {
        return new ResourcePackPromptPacket();
    }

    /**
     * Queued to the main thread and gated to the client, so the screen class never loads on a
     * dedicated server.
     */
    public static void handle(ResourcePackPromptPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ResourcePackPromptScreen::show));
        context.get().setPacketHandled(true);
    }
}
