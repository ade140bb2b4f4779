// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.level.block.state.properties;

/** A wood set, naming the sounds of its doors and trapdoors. */
public record BlockSetType(String name) {
    public static final BlockSetType f_271100_ = new BlockSetType("spruce");
}
