/*
 * Owns the one SimpleChannel that every packet here travels on. It registers seven message types
 * under fixed ids, and it has one send helper per packet that targets a single ServerPlayer.
 * register must run before any send. Both sides must register the same ids, because the id, not
 * the class, is written ahead of each payload.
 */
package com.lanvonix.landlord.network;

import com.lanvonix.landlord.LandlordMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class LandlordNetwork {
    /**
     * Both acceptance predicates require exactly this string, so a peer announcing any other
     * version is refused when it connects; change it whenever a packet's byte layout changes.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(LandlordMod.MODID, "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    private LandlordNetwork() {
    }

    /**
     * The ids 0 to 6 are the discriminators on the wire; reordering or reusing one makes peers
     * that map the old numbers decode the wrong packet.
     */
    public static void register() {
        CHANNEL.registerMessage(0, MistakeOverlayPacket.class, MistakeOverlayPacket::encode, MistakeOverlayPacket::decode, MistakeOverlayPacket::handle);
        CHANNEL.registerMessage(1, ScareZoomPacket.class, ScareZoomPacket::encode, ScareZoomPacket::decode, ScareZoomPacket::handle);
        CHANNEL.registerMessage(2, BobBlinkPacket.class, BobBlinkPacket::encode, BobBlinkPacket::decode, BobBlinkPacket::handle);
        CHANNEL.registerMessage(3, BobJumpscarePacket.class, BobJumpscarePacket::encode, BobJumpscarePacket::decode, BobJumpscarePacket::handle);
        CHANNEL.registerMessage(4, PlayWavSoundPacket.class, PlayWavSoundPacket::encode, PlayWavSoundPacket::decode, PlayWavSoundPacket::handle);
        CHANNEL.registerMessage(5, ResourcePackPromptPacket.class, ResourcePackPromptPacket::encode, ResourcePackPromptPacket::decode, ResourcePackPromptPacket::handle);
        CHANNEL.registerMessage(6, CursedFlashPacket.class, CursedFlashPacket::encode, CursedFlashPacket::decode, CursedFlashPacket::handle);
    }

    public static void sendMistakeOverlay(ServerPlayer player, int ticks) {
        // PacketDistributor.PLAYER sends to that one client only; every helper below follows the
        // same pattern, passing its arguments straight into the packet record.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new MistakeOverlayPacket(ticks));
    }

    public static void sendScareZoom(ServerPlayer player, int ticks) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ScareZoomPacket(ticks));
    }

    public static void sendBobBlink(ServerPlayer player, int ticks) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new BobBlinkPacket(ticks));
    }

    public static void sendBobJumpscare(ServerPlayer player, int ticks) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new BobJumpscarePacket(ticks));
    }

    public static void sendWavSound(ServerPlayer player, String sound, int repeats) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PlayWavSoundPacket(sound, repeats));
    }

    public static void sendCursedFlash(ServerPlayer player, int ticks) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new CursedFlashPacket(ticks));
    }

    public static void sendResourcePackPrompt(ServerPlayer player) {
        // This prompt packet is built with no arguments, so only its type id is meaningful to the
        // receiver.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ResourcePackPromptPacket());
    }
}
