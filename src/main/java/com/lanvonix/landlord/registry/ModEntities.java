/*
 * Registers five entity types and supplies their attribute tables when Forge fires
 * EntityAttributeCreationEvent. It also provides a shared attribute builder. register queues the
 * types on the mod bus, and registerAttributes must be subscribed to that same bus. Each type's
 * own createAttributes decides its table. baseHorrorAttributes fills a complete base table from
 * three numbers.
 */
package com.lanvonix.landlord.registry;

import com.lanvonix.landlord.LandlordMod;
import com.lanvonix.landlord.entity.BanishedEntity;
import com.lanvonix.landlord.entity.BobEntity;
import com.lanvonix.landlord.entity.CursedVillagerEntity;
import com.lanvonix.landlord.entity.LandlordEntity;
import com.lanvonix.landlord.entity.MannequinEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    private static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, LandlordMod.MODID);

    /**
     * Each type is built lazily inside its supplier, so nothing here runs until registration
     * fires; the string passed to m_20712_ repeats the registry name.
     */
    public static final RegistryObject<EntityType<LandlordEntity>> LANDLORD =
        ENTITIES.register("landlord", () -> EntityType.Builder.<LandlordEntity>m_20704_(LandlordEntity::new, MobCategory.MONSTER)
            .m_20699_(0.7F, 2.9F)
            .m_20702_(10)
            .m_20712_("landlord"));

    public static final RegistryObject<EntityType<BanishedEntity>> BANISHED =
        ENTITIES.register("banished", () -> EntityType.Builder.<BanishedEntity>m_20704_(BanishedEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.0F)
            .m_20702_(8)
            .m_20712_("banished"));

    public static final RegistryObject<EntityType<CursedVillagerEntity>> CURSED_VILLAGER =
        ENTITIES.register("cursed_villager", () -> EntityType.Builder.<CursedVillagerEntity>m_20704_(CursedVillagerEntity::new, MobCategory.MONSTER)
            .m_20699_(0.75F, 2.4F)
            .m_20702_(10)
            .m_20712_("cursed_villager"));

    public static final RegistryObject<EntityType<MannequinEntity>> MANNEQUIN =
        ENTITIES.register("mannequin", () -> EntityType.Builder.<MannequinEntity>m_20704_(MannequinEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.95F)
            .m_20702_(8)
            .m_20712_("mannequin"));

    /**
     * Only this type uses MobCategory.CREATURE; the other four use MONSTER, so BOB counts against
     * a different spawn category.
     */
    public static final RegistryObject<EntityType<BobEntity>> BOB =
        ENTITIES.register("bob", () -> EntityType.Builder.<BobEntity>m_20704_(BobEntity::new, MobCategory.CREATURE)
            .m_20699_(0.6F, 1.8F)
            .m_20702_(10)
            .m_20712_("bob"));

    private ModEntities() {
    }

    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }

    /**
     * Each type above gets one put here, built with m_22265_. A type added to ENTITIES without a
     * matching put gets no attribute table from this method.
     */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(LANDLORD.get(), LandlordEntity.createAttributes().m_22265_());
        event.put(BANISHED.get(), BanishedEntity.createAttributes().m_22265_());
        event.put(CURSED_VILLAGER.get(), CursedVillagerEntity.createAttributes().m_22265_());
        event.put(MANNEQUIN.get(), MannequinEntity.createAttributes().m_22265_());
        event.put(BOB.get(), BobEntity.createAttributes().m_22265_());
    }

    /**
     * Maps health to f_22276_, damage to f_22281_ and speed to f_22279_, and fixes every other
     * entry: four vanilla attributes at 0.0D, f_22277_ at 48.0D, and six Forge attributes. For
     * example, baseHorrorAttributes(40, 6, 0.3) yields exactly those three numbers plus the fixed
     * rest. The Forge attributes are fetched with get(), so call this no earlier than attribute
     * creation, as from the event handler above.
     */
    public static AttributeSupplier.Builder baseHorrorAttributes(double health, double damage, double speed) {
        return AttributeSupplier.m_22244_()
            .m_22268_(Attributes.f_22276_, health)
            .m_22268_(Attributes.f_22281_, damage)
            .m_22268_(Attributes.f_22282_, 0.0D)
            .m_22268_(Attributes.f_22284_, 0.0D)
            .m_22268_(Attributes.f_22285_, 0.0D)
            .m_22268_(Attributes.f_22278_, 0.0D)
            .m_22268_(Attributes.f_22279_, speed)
            .m_22268_(Attributes.f_22277_, 48.0D)
            .m_22268_(ForgeMod.SWIM_SPEED.get(), 1.0D)
            .m_22268_(ForgeMod.NAMETAG_DISTANCE.get(), 64.0D)
            .m_22268_(ForgeMod.BLOCK_REACH.get(), 4.5D)
            .m_22268_(ForgeMod.ENTITY_REACH.get(), 3.0D)
            .m_22268_(ForgeMod.STEP_HEIGHT_ADDITION.get(), 0.0D)
            .m_22268_(ForgeMod.ENTITY_GRAVITY.get(), 0.08D);
    }
}
