/*
 * Checks what the mod registers once it has been loaded as the host loads it. This covers its
 * blocks, block entity, items, sounds, entity types with their attributes, spawn eggs and
 * renderers. It also covers the network channel's message table, the event types it listens for,
 * the client overlays, and the contents of its creative tab and of the vanilla tabs it adds to.
 * Every lookup goes by resource location through ForgeRegistries or the Minecraft client, with id
 * putting each path in the mod's namespace, so a renamed entry fails here by name.
 */
package com.lanvonix.landlord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvonix.landlord.block.HauntedChestBlock;
import com.lanvonix.landlord.block.LockedSpruceTrapdoorBlock;
import com.lanvonix.landlord.item.HauntedChestItem;
import com.lanvonix.landlord.network.BobBlinkPacket;
import com.lanvonix.landlord.network.BobJumpscarePacket;
import com.lanvonix.landlord.network.CursedFlashPacket;
import com.lanvonix.landlord.network.LandlordNetwork;
import com.lanvonix.landlord.network.MistakeOverlayPacket;
import com.lanvonix.landlord.network.PlayWavSoundPacket;
import com.lanvonix.landlord.network.ResourcePackPromptPacket;
import com.lanvonix.landlord.network.ScareZoomPacket;
import com.lanvonix.landlord.registry.ModBlockEntities;
import com.lanvonix.landlord.registry.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** What the loaded mod registers, and its creative tab. */
class LoadingTest {
    /**
     * Building a TestWorld runs ModLoader.load, so the registries are filled before a test runs,
     * and entities need its level in order to be created.
     */
    private final TestWorld world = new TestWorld();

    private static ResourceLocation id(String path) {
        return new ResourceLocation(LandlordMod.MODID, path);
    }

    @Test
    void loadingRegistersEveryEntryHandlerAndClientHook() {
        // Both blocks must come back as the mod's own subclasses.
        assertInstanceOf(HauntedChestBlock.class, ForgeRegistries.BLOCKS.getValue(id("haunted_chest")));
        assertInstanceOf(LockedSpruceTrapdoorBlock.class, ForgeRegistries.BLOCKS.getValue(id("locked_spruce_trapdoor")));
        assertSame(ModBlockEntities.HAUNTED_CHEST.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("haunted_chest")));
        assertInstanceOf(HauntedChestItem.class, ForgeRegistries.ITEMS.getValue(id("haunted_chest")));
        for (String item : List.of("basement_key", "locked_spruce_trapdoor")) {
            assertTrue(ForgeRegistries.ITEMS.containsKey(id(item)), item);
        }
        // Each sound's stored location must equal the key it is registered under.
        for (String sound : List.of("bob_jumpscare", "bob_nothing_without_me", "landlord_appear", "landlord_chase")) {
            assertEquals(id(sound), ForgeRegistries.SOUND_EVENTS.getValue(id(sound)).getLocation());
        }
        // Each type has its attributes: creating one fails without them.
        Map<String, Double> health = Map.of("landlord", 60.0, "banished", 30.0, "cursed_villager", 45.0, "mannequin", 20.0, "bob", 40.0);
        health.forEach((name, maxHealth) -> {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id(name));
            // Creates a new entity and reads its attribute f_22276_ through m_21133_; the value
            // must equal the map's number.
            assertEquals(maxHealth, ((LivingEntity) type.m_20615_(world.level)).m_21133_(Attributes.f_22276_), name);
            // Each type has an egg named name_spawn_egg, and that egg must spawn exactly that
            // type.
            assertInstanceOf(ForgeSpawnEggItem.class, ForgeRegistries.ITEMS.getValue(id(name + "_spawn_egg")));
            assertSame(type, ((ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(id(name + "_spawn_egg"))).getType());
            // The client has a renderer for each of the five types.
            assertTrue(Minecraft.m_91087_().entityRenderers.containsKey(type), name);
        });

        assertEquals(id("main"), LandlordNetwork.CHANNEL.getName());
        // The discriminators run from 0 to 6 in this order, so reordering the registrations
        // changes the ids and fails here.
        assertEquals(Map.of(0, MistakeOverlayPacket.class, 1, ScareZoomPacket.class, 2, BobBlinkPacket.class, 3, BobJumpscarePacket.class,
                4, PlayWavSoundPacket.class, 5, ResourcePackPromptPacket.class, 6, CursedFlashPacket.class), LandlordNetwork.CHANNEL.messageTypes());
        // containsAll allows the bus to listen for further types; only these nine must be present.
        assertTrue(MinecraftForge.EVENT_BUS.listenedTypes().containsAll(List.of(RegisterCommandsEvent.class, PlayerEvent.PlayerLoggedInEvent.class,
                PlayerEvent.Clone.class, LivingDeathEvent.class, ServerChatEvent.class, BlockEvent.EntityPlaceEvent.class,
                PlayerInteractEvent.RightClickBlock.class, TickEvent.PlayerTickEvent.class, ViewportEvent.ComputeFov.class)));

        Minecraft minecraft = Minecraft.m_91087_();
        assertTrue(minecraft.blockEntityRenderers.containsKey(ModBlockEntities.HAUNTED_CHEST.get()));
        // The overlays are compared as an ordered list, so their order matters as well as their
        // names.
        assertEquals(List.of("landlord:mistake_overlay", "landlord:bob_blink_overlay", "landlord:bob_jumpscare_overlay", "landlord:cursed_flash_overlay"),
                minecraft.overlays.stream().map(Minecraft.NamedOverlay::id).toList());
    }

    @Test
    void creativeTabListsItsEightItemsAndVanillaTabsGetTheBlocks() {
        CreativeModeTab tab = ModItems.LANDLORD_TAB.get();
        // The tab reached through ModItems must be the same object that is registered as
        // landlord_tab.
        assertSame(tab, ForgeRegistries.CREATIVE_MODE_TABS.getValue(id("landlord_tab")));
        assertEquals("itemGroup.landlord", tab.getDisplayName().getString());
        assertSame(ModItems.BASEMENT_KEY.get(), tab.getIconItem().m_41720_());
        // tabsBefore holds exactly CreativeModeTabs.f_256731_.
        assertEquals(List.of(CreativeModeTabs.f_256731_), tab.tabsBefore());
        // The eight mod items in display order: the key, the two blocks, then the five spawn eggs.
        assertEquals(List.of("basement_key", "haunted_chest", "locked_spruce_trapdoor", "landlord_spawn_egg", "banished_spawn_egg",
                "cursed_villager_spawn_egg", "mannequin_spawn_egg", "bob_spawn_egg"), paths(tab));

        // paths keeps only mod items, so each vanilla tab's list shows just what the mod added to
        // it.
        assertEquals(List.of("basement_key"), paths(vanilla(CreativeModeTabs.f_256968_)));
        assertEquals(List.of("haunted_chest", "locked_spruce_trapdoor"), paths(vanilla(CreativeModeTabs.f_256791_)));
        // bob_spawn_egg is not also placed in the vanilla tab f_256731_.
        assertFalse(paths(vanilla(CreativeModeTabs.f_256731_)).contains("bob_spawn_egg"));
    }

    private static CreativeModeTab vanilla(ResourceKey<CreativeModeTab> key) {
        return ForgeRegistries.CREATIVE_MODE_TABS.getValue(key.location());
    }

    /**
     * Maps each display stack to its item's registry key, keeps only the mod's namespace, and
     * preserves the tab's order.
     */
    private static List<String> paths(CreativeModeTab tab) {
        return tab.getDisplayItems().stream().map(ItemStack::m_41720_).map(ForgeRegistries.ITEMS::getKey)
                .filter(key -> key.getNamespace().equals(LandlordMod.MODID)).map(ResourceLocation::getPath).toList();
    }
}
