// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each attribute is built eagerly at class load, keyed forge:name, with description id forge.name
 * and its default.
 */
public final class ForgeMod {
    public static final RegistryObject<Attribute> SWIM_SPEED = attribute("swim_speed", 1.0);
    public static final RegistryObject<Attribute> NAMETAG_DISTANCE = attribute("nametag_distance", 64.0);
    public static final RegistryObject<Attribute> BLOCK_REACH = attribute("block_reach", 4.5);
    public static final RegistryObject<Attribute> ENTITY_REACH = attribute("entity_reach", 3.0);
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = attribute("step_height_addition", 0.0);
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = attribute("entity_gravity", 0.08);

    private ForgeMod() {
    }

    private static RegistryObject<Attribute> attribute(String name, double defaultValue) {
        return RegistryObject.of(new ResourceLocation("forge", name), new Attribute("forge." + name, defaultValue));
    }
}
