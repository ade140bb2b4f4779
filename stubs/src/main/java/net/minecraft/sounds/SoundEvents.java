// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /**
     * Each location path is the field name itself, not the sound's real registry name.
     */
    public static final SoundEvent f_12629_ = vanilla("f_12629_");
    public static final SoundEvent f_12628_ = vanilla("f_12628_");
    public static final SoundEvent f_11794_ = vanilla("f_11794_");
    public static final SoundEvent f_11745_ = vanilla("f_11745_");
    public static final SoundEvent f_12274_ = vanilla("f_12274_");
    public static final SoundEvent f_12601_ = vanilla("f_12601_");
    public static final SoundEvent f_12599_ = vanilla("f_12599_");
    public static final SoundEvent f_11852_ = vanilla("f_11852_");
    public static final SoundEvent f_11675_ = vanilla("f_11675_");
    public static final SoundEvent f_12506_ = vanilla("f_12506_");
    public static final SoundEvent f_12616_ = vanilla("f_12616_");
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(vanilla("f_11689_"));

    private SoundEvents() {
    }

    private static SoundEvent vanilla(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}
