// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_216964_ = new MobEffect("darkness");
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    public static final MobEffect f_19610_ = new MobEffect("blindness");

    private MobEffects() {
    }
}
