// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** The server's one level. */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        return players().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).filter(filter).toList();
    }

    public StructureTemplateManager m_215082_() {
        return structureManager;
    }

    /** Ticks every entity that is no player, then lets removed entities leave and the day advance. */
    public void tick() {
        for (Entity entity : List.copyOf(entities())) {
            if (!(entity instanceof ServerPlayer) && !entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        entities().removeIf(Entity::m_213877_);
        dayTime++;
    }
}
