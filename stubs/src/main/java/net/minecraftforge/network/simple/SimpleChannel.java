// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.network.simple;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record MessageType<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                  BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepts;
    private final Predicate<String> serverAccepts;
    private final Map<Integer, MessageType<?>> byId = new TreeMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    public ResourceLocation getName() {
        return name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.putIfAbsent(id, new MessageType<>(id, type, encoder, decoder, handler)) != null) {
            throw new IllegalStateException("Discriminator " + id + " is taken on " + name);
        }
    }

    public Map<Integer, Class<?>> messageTypes() {
        Map<Integer, Class<?>> types = new TreeMap<>();
        byId.forEach((id, type) -> types.put(id, type.type()));
        return Collections.unmodifiableMap(types);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Checks both version predicates on every send, unlike Forge, which compares versions once
        // during the connection handshake.
        if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) {
            throw new IllegalStateException("Channel " + name + " refuses version " + version.get());
        }
        MessageType<M> type = (MessageType<M>) byId.values().stream().filter(candidate -> candidate.type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.m_130130_(type.id());
        type.encoder().accept(message, buffer);
        ServerPlayer player = target.player().get();
        // Never touches a connection: a non-client dist queues the bytes on the player, and the
        // client dist decodes and handles the message in-process, whereas Forge writes the packet
        // to the player's network connection.
        if (FMLEnvironment.dist != Dist.CLIENT) {
            player.queuedPackets.add(buffer.array());
            return;
        }
        MessageType<Object> received = (MessageType<Object>) byId.get(buffer.m_130242_());
        Object decoded = received.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context();
        received.handler().accept(decoded, () -> context);
        player.receivePacket(decoded);
    }
}
