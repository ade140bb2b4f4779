// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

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

    public Entity m_8791_(UUID uuid) {
        return entities().stream().filter(entity -> entity.m_20148_().equals(uuid) && !entity.m_213877_()).findFirst().orElse(null);
    }

    public StructureTemplateManager m_215082_() {
        return structureManager;
    }

    /**
     * Only ticks non-player entities, drops removed ones and advances dayTime; blocks, weather and
     * chunks are not simulated as in Minecraft.
     */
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
