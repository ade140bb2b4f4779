// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Entity targetEntity;
    private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public void m_26573_() {
        destination = null;
        targetEntity = null;
    }

    /**
     * Always true, unlike Minecraft when no path exists.
     */
    public boolean m_5624_(Entity entity, double speed) {
        this.targetEntity = entity;
        this.destination = entity.m_20182_();
        this.speed = speed;
        return true;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.destination = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean isDone() {
        return destination == null;
    }

    public Vec3 destination() {
        return destination;
    }

    /**
     * Heads straight for the spot by setting motion; Minecraft follows a block path via the move
     * control.
     */
    public void tick() {
        if (targetEntity != null) {
            destination = targetEntity.m_213877_() ? null : targetEntity.m_20182_();
        }
        if (destination == null) {
            return;
        }
        Vec3 delta = destination.m_82546_(mob.m_20182_());
        double step = speed * mob.m_21133_(Attributes.f_22279_);
        if (delta.length() <= step) {
            mob.m_20256_(delta);
            m_26573_();
        } else {
            mob.m_20256_(delta.m_82541_().m_82490_(step));
        }
    }
}
