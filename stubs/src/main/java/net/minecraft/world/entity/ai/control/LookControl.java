// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        m_24950_(entity.m_20185_(), entity.m_146892_().f_82480_, entity.m_20189_(), maxYaw, maxPitch);
    }

    public void m_24950_(double x, double y, double z, float maxYaw, float maxPitch) {
        double dx = x - mob.m_20185_();
        double dy = y - mob.m_146892_().f_82480_;
        double dz = z - mob.m_20189_();
        // Turns at once, ignoring both limits; Minecraft turns toward the spot gradually over
        // ticks.
        mob.f_20885_ = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
