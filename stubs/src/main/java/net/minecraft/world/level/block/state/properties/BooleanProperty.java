// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.level.block.state.properties;

/** A true-or-false block-state property. */
public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(String name) {
        super(name);
    }
}
