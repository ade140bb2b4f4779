// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final Entity entity;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permissionLevel;
    private final Consumer<Component> output;

    public CommandSourceStack(Entity entity, Vec3 position, ServerLevel level, int permissionLevel, Consumer<Component> output) {
        this.entity = entity;
        this.position = position;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    public Vec3 m_81371_() {
        return position;
    }

    /**
     * Ignores broadcastToOps; the game also relays the message to operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        output.accept(message.get());
    }

    public void sendFailure(Component message) {
        output.accept(ServerPlayer.failure(message));
    }
}
