// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

/** A ray hit on an entity. */
public class EntityHitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) {
        this.entity = entity;
    }

    public Entity m_82443_() {
        return entity;
    }
}
