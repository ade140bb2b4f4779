/*
 * Registers the mod's items and its own creative tab, and files some of those items into two
 * vanilla tabs. register must receive the mod event bus to attach both DeferredRegisters.
 * addCreative runs once for each tab as creative contents are built, so it also needs subscribing.
 * Several item suppliers read block and entity RegistryObjects, so those registers must be
 * attached too.
 */
package com.lanvonix.landlord.registry;

import com.lanvonix.landlord.LandlordMod;
import com.lanvonix.landlord.item.HauntedChestItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    private static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, LandlordMod.MODID);

    private static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.f_279569_, LandlordMod.MODID);

    public static final RegistryObject<Item> BASEMENT_KEY =
        ITEMS.register("basement_key", () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> HAUNTED_CHEST =
        ITEMS.register("haunted_chest", () -> new HauntedChestItem(new Item.Properties()));

    public static final RegistryObject<Item> LOCKED_SPRUCE_TRAPDOOR =
        ITEMS.register("locked_spruce_trapdoor", () -> new BlockItem(ModBlocks.LOCKED_SPRUCE_TRAPDOOR.get(), new Item.Properties()));

    public static final RegistryObject<Item> LANDLORD_SPAWN_EGG =
        ITEMS.register("landlord_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.LANDLORD, 0x1B1614, 0xD8D0BD, new Item.Properties()));

    public static final RegistryObject<Item> BANISHED_SPAWN_EGG =
        ITEMS.register("banished_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.BANISHED, 0x51463E, 0xB6A287, new Item.Properties()));

    public static final RegistryObject<Item> CURSED_VILLAGER_SPAWN_EGG =
        ITEMS.register("cursed_villager_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CURSED_VILLAGER, 0x20201F, 0x7FFFEF, new Item.Properties()));

    public static final RegistryObject<Item> MANNEQUIN_SPAWN_EGG =
        ITEMS.register("mannequin_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.MANNEQUIN, 0xB8AA8E, 0x4C3F35, new Item.Properties()));

    public static final RegistryObject<Item> BOB_SPAWN_EGG =
        ITEMS.register("bob_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.BOB, 0xF0D8A8, 0x3F8F45, new Item.Properties()));

    /**
     * withTabsBefore orders this tab after CreativeModeTabs.f_256731_, and the icon lambda runs
     * lazily, so BASEMENT_KEY.get() is only reached once items exist.
     */
    public static final RegistryObject<CreativeModeTab> LANDLORD_TAB =
        TABS.register("landlord_tab", () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.f_256731_)
            .m_257737_(() -> BASEMENT_KEY.get().m_7968_())
            .m_257941_(Component.m_237115_("itemGroup.landlord"))
            .m_257501_((parameters, output) -> {
                // These entries set the tab's display order; an item registered in ITEMS but left
                // out here never shows in this tab.
                output.m_246326_(BASEMENT_KEY.get());
                output.m_246326_(HAUNTED_CHEST.get());
                output.m_246326_(LOCKED_SPRUCE_TRAPDOOR.get());
                output.m_246326_(LANDLORD_SPAWN_EGG.get());
                output.m_246326_(BANISHED_SPAWN_EGG.get());
                output.m_246326_(CURSED_VILLAGER_SPAWN_EGG.get());
                output.m_246326_(MANNEQUIN_SPAWN_EGG.get());
                output.m_246326_(BOB_SPAWN_EGG.get());
            })
            .m_257652_());

    private ModItems() {
    }

    /**
     * Attaching TABS matters as much as ITEMS: without it the items exist but LANDLORD_TAB is
     * never registered.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
        TABS.register(bus);
    }

    /**
     * Runs for every tab being built and compares the key by identity. BASEMENT_KEY goes into
     * f_256968_, the chest and trapdoor go into f_256791_, and any other tab is left untouched.
     */
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(BASEMENT_KEY);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.accept(HAUNTED_CHEST);
            event.accept(LOCKED_SPRUCE_TRAPDOOR);
        }
    }
}
