/*
 * Tests the mod's items and blocks through a joined player's item use in a fresh TestWorld. It
 * covers the haunted chest item and the curse that an exactly named chest triggers. That curse
 * spawns a landlord behind the player on tick 60 and then locks the camera. The tests also cover
 * the locked trapdoor, which only a basement key in the hand being used can toggle and which
 * neighbour updates only shut. Last come the five spawn eggs and lossless save and load of four
 * entity types. useOn clicks the floor at y 63, chest builds named vanilla chests, and reload
 * checks each round trip.
 */
package com.lanvonix.landlord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvonix.landlord.entity.BanishedEntity;
import com.lanvonix.landlord.entity.BobEntity;
import com.lanvonix.landlord.entity.CursedVillagerEntity;
import com.lanvonix.landlord.entity.LandlordEntity;
import com.lanvonix.landlord.network.MistakeOverlayPacket;
import com.lanvonix.landlord.network.ScareZoomPacket;
import com.lanvonix.landlord.registry.ModBlocks;
import com.lanvonix.landlord.registry.ModEntities;
import com.lanvonix.landlord.registry.ModItems;
import com.lanvonix.landlord.registry.ModSounds;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.Test;

/** The haunted chest, the locked trapdoor, the spawn eggs and saving, with their rules, by the stand-in's player actions. */
class WorldJobsTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private static final String REGRET = "You will regret that.";
    /**
     * The block above the floor at (0, 63, 2), where useOn with x 0 and z 2 places things, and the
     * spot most tests click.
     */
    private static final BlockPos AT = new BlockPos(0, 64, 2);
    private final TestWorld world = new TestWorld();

    /** Right-clicks the floor block under (x, 64, z) with the item in the main hand. */
    private static void useOn(ServerPlayer player, Item item, int x, int z) {
        // The new stack replaces whatever was in the main hand, so the item used is the one passed
        // in.
        player.setItemInHand(MAIN, new ItemStack(item));
        player.useItemOn(MAIN, new BlockPos(x, 63, z));
    }

    private List<LandlordEntity> landlords() {
        // Only landlords that are still alive count, so one discarded in a test drops out of the
        // list.
        return world.level.entities().stream().filter(e -> e instanceof LandlordEntity && e.m_6084_()).map(LandlordEntity.class::cast).toList();
    }

    /**
     * Counts exact text matches, and each repeat of a message counts again.
     */
    private static long count(List<Component> messages, String text) {
        return messages.stream().filter(message -> message.getString().equals(text)).count();
    }

    private boolean open() {
        // Reads the TrapDoorBlock.f_57514_ property from the block state at AT.
        return world.level.m_8055_(AT).m_61143_(TrapDoorBlock.f_57514_);
    }

    private BlockPos chest(int x, String name) {
        BlockPos pos = new BlockPos(x, 64, 2);
        world.level.m_7731_(pos, Blocks.f_50087_.m_49966_(), 3);
        // With a null name the chest is left without a custom name.
        if (name != null) {
            ((ChestBlockEntity) world.level.m_7702_(pos)).m_58638_(Component.m_237113_(name));
        }
        return pos;
    }

    @Test
    void hauntedChestItemPlacesAVanillaChestNamedHauntedChest() {
        useOn(world.join("Alex", 0.5, 0.5), ModItems.HAUNTED_CHEST.get(), 0, 2);
        // The item places Blocks.f_50087_, not ModBlocks.HAUNTED_CHEST; only the name marks it as
        // haunted.
        assertSame(Blocks.f_50087_, world.level.m_8055_(AT).m_60734_());
        assertEquals("Haunted Chest", ((ChestBlockEntity) world.level.m_7702_(AT)).m_7770_().getString());
    }

    @Test
    void openingTheHauntedChestCursesThenTheLandlordAppearsBehindOnThe60thTick() {
        ServerPlayer player = world.join("Alex", 0.5, 0.5);
        useOn(player, ModItems.HAUNTED_CHEST.get(), 0, 2);
        // With an empty hand the click opens the chest instead of placing anything.
        player.setItemInHand(MAIN, ItemStack.EMPTY);
        player.useItemOn(MAIN, AT);
        assertTrue(player.getPersistentData().m_128471_(LandlordEvents.LANDLORD_CURSE_TAG));
        // A single opening sends the regret line eight times.
        assertEquals(8, count(player.systemMessages, REGRET));
        assertTrue(player.packets.contains(new MistakeOverlayPacket(60)));
        assertTrue(player.sounds.contains(ModSounds.BOB_JUMPSCARE.get()));
        // The curse also grants the advancement landlord:why.
        assertTrue(player.m_8960_().isDone(world.server.m_129889_().m_136041_(new ResourceLocation("landlord", "why"))));

        world.tick(59);
        assertTrue(landlords().isEmpty());
        // The 60th tick's player phase, before the landlord first ticks.
        world.server.tickPlayers();
        LandlordEntity landlord = landlords().get(0);
        // The player stands at z 0.5 facing +z, so 3 blocks behind is z -2.5 on the same x.
        assertEquals("(0.5, 64.0, -2.5)", landlord.m_20182_().toString(), "3 blocks behind, facing +z");
        // The level half of tick 60 is the landlord's first tick, which sets its flags and target
        // and sends the scare effects.
        world.level.tick();
        assertTrue(landlord.isChestSpawned() && landlord.isStalkerMode());
        assertSame(player, landlord.m_5448_());
        assertTrue(player.sounds.contains(ModSounds.LANDLORD_APPEAR.get()));
        assertTrue(player.packets.contains(new ScareZoomPacket(45)));
        assertTrue(player.hasEffect(MobEffects.f_216964_));
        // The checked look component is below -0.9, which shows the camera has been turned round
        // toward the landlord behind.
        assertTrue(player.m_20154_().f_82481_ < -0.9, "camera turned");
    }

    @Test
    void theChestFiresOncePerPlayerAndOnlyWhenNamedExactlyHauntedChest() {
        ServerPlayer alex = world.join("Alex", 0.5, 0.5);
        world.level.m_7731_(new BlockPos(5, 64, 2), ModBlocks.HAUNTED_CHEST.get().m_49966_(), 3);
        // An unnamed chest, the wrong case, a trailing space and the mod's own HAUNTED_CHEST
        // block: none of them triggers the curse.
        for (BlockPos pos : List.of(chest(2, null), chest(3, "haunted chest"), chest(4, "Haunted Chest "), new BlockPos(5, 64, 2))) {
            alex.useItemOn(MAIN, pos);
        }
        assertFalse(alex.getPersistentData().m_128471_(LandlordEvents.LANDLORD_CURSE_TAG));
        assertEquals(0, count(alex.systemMessages, REGRET));

        BlockPos haunted = chest(-2, "Haunted Chest");
        alex.useItemOn(MAIN, haunted);
        alex.useItemOn(MAIN, haunted);
        ServerPlayer sam = world.join("Sam", -1.5, 0.5);
        sam.useItemOn(MAIN, haunted);
        // Still eight messages, not sixteen, because Alex's second opening does nothing, while
        // Sam's first opening curses Sam.
        assertEquals(8, count(alex.systemMessages, REGRET));
        assertEquals(1, alex.packets.stream().filter(MistakeOverlayPacket.class::isInstance).count());
        assertEquals(8, count(sam.systemMessages, REGRET));
        world.tick(60);
        // One landlord for each cursed player.
        assertEquals(2, landlords().size());
    }

    @Test
    void theCameraLockEndsAfter40TicksOrWhenTheLandlordIsGone() {
        ServerPlayer alex = world.join("Alex", -3.5, 0.5);
        ServerPlayer sam = world.join("Sam", 4.5, 0.5);
        alex.useItemOn(MAIN, chest(-4, "Haunted Chest"));
        sam.useItemOn(MAIN, chest(4, "Haunted Chest"));
        world.tick(60);
        // Only Sam's landlord, the one on the positive x side, is removed.
        landlords().stream().filter(landlord -> landlord.m_20185_() > 0).forEach(Entity::m_146870_);
        for (int tick = 61; tick <= 100; tick++) {
            for (ServerPlayer player : List.of(alex, sam)) {
                // Both players are reset to yaw and pitch 0 before each tick, so any nonzero
                // rotation afterwards comes from the lock.
                player.m_7678_(player.m_20185_(), 64.0, 0.5, 0.0F, 0.0F);
            }
            world.tick(1);
            assertEquals(0.0F, sam.m_146908_() + sam.m_146909_(), "Sam unlocked");
            // Alex is turned away from zero on ticks 61 to 99 but not on tick 100, so the lock
            // ends 40 ticks after the spawn. Sam, whose landlord is gone, stays at zero
            // throughout.
            assertEquals(tick < 100, alex.m_146908_() != 0.0F || alex.m_146909_() != 0.0F, "Alex locked, tick " + tick);
        }
    }

    @Test
    void onlyTheBasementKeyInTheHandUsedOpensOrShutsTheTrapdoor() {
        ServerPlayer alex = world.join("Alex", 0.5, 0.5);
        ServerPlayer sam = world.join("Sam", 1.5, 0.5);
        useOn(alex, ModItems.LOCKED_SPRUCE_TRAPDOOR.get(), 0, 2);
        assertSame(ModBlocks.LOCKED_SPRUCE_TRAPDOOR.get(), world.level.m_8055_(AT).m_60734_());
        assertFalse(open(), "placed shut");

        alex.useItemOn(MAIN, AT);
        alex.setItemInHand(MAIN, new ItemStack(ModItems.HAUNTED_CHEST.get()));
        alex.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.BASEMENT_KEY.get()));
        // An empty main hand, and then a haunted chest in the main hand with the key only in the
        // off hand, both get "It is locked.", because the key counts only in the hand that is
        // used.
        alex.useItemOn(MAIN, AT);
        assertEquals(2, count(alex.clientMessages, "It is locked."));
        assertFalse(open());

        // Using the off hand, which holds the key, opens the trapdoor, and Sam hears the sound
        // too.
        alex.useItemOn(InteractionHand.OFF_HAND, AT);
        assertTrue(open());
        assertTrue(sam.sounds.contains(SoundEvents.f_12629_));
        alex.setItemInHand(MAIN, new ItemStack(ModItems.BASEMENT_KEY.get()));
        alex.useItemOn(MAIN, AT);
        assertFalse(open());
        assertTrue(sam.sounds.contains(SoundEvents.f_12628_));
        // Using the key adds no further message, so the count stays at 2.
        assertEquals(2, count(alex.clientMessages, "It is locked."));
    }

    @Test
    void aNeighbourUpdateShutsTheTrapdoorAndNeverOpensIt() {
        ServerPlayer alex = world.join("Alex", 0.5, 0.5);
        useOn(alex, ModItems.LOCKED_SPRUCE_TRAPDOOR.get(), 0, 2);
        // Placing Blocks.f_50652_ beside the shut trapdoor sends a neighbour update, and the
        // trapdoor stays shut.
        world.level.m_7731_(AT.m_7918_(1, 0, 0), Blocks.f_50652_.m_49966_(), 3);
        assertFalse(open(), "an update leaves it shut");
        // Puts the key in the main hand; this click lands on the floor below, and the next line
        // opens the trapdoor.
        useOn(alex, ModItems.BASEMENT_KEY.get(), 0, 2);
        alex.useItemOn(MAIN, AT);
        assertTrue(open());
        // An update from the other side shuts the open trapdoor.
        world.level.m_7731_(AT.m_7918_(-1, 0, 0), Blocks.f_50652_.m_49966_(), 3);
        assertFalse(open(), "an update shuts it");
    }

    @Test
    void eachSpawnEggMakesItsEntityAppearOnTheClickedBlock() {
        ServerPlayer alex = world.join("Alex", 0.5, 0.5);
        Map<Item, EntityType<?>> eggs = Map.of(ModItems.LANDLORD_SPAWN_EGG.get(), ModEntities.LANDLORD.get(),
                ModItems.BANISHED_SPAWN_EGG.get(), ModEntities.BANISHED.get(), ModItems.CURSED_VILLAGER_SPAWN_EGG.get(), ModEntities.CURSED_VILLAGER.get(),
                ModItems.MANNEQUIN_SPAWN_EGG.get(), ModEntities.MANNEQUIN.get(), ModItems.BOB_SPAWN_EGG.get(), ModEntities.BOB.get());
        int x = -4;
        // Map.of has no fixed order, but each egg is checked on its own at its own x: -4, -2, 0,
        // 2, then 4.
        for (Map.Entry<Item, EntityType<?>> egg : eggs.entrySet()) {
            int before = world.level.entities().size();
            useOn(alex, egg.getKey(), x, 4);
            // The new entities are the ones appended after the earlier count, and there must be
            // exactly one.
            List<Entity> added = world.level.entities().subList(before, world.level.entities().size());
            assertEquals(1, added.size(), egg.getKey().toString());
            assertSame(egg.getValue(), added.get(0).m_6095_());
            // Clicking the floor at (x, 63, 4) puts the entity on top of it, at block (x, 64, 4).
            assertEquals(new BlockPos(x, 64, 4), added.get(0).m_20183_());
            x += 2;
        }
    }

    /** Saves, loads into a fresh entity of the type, which saves the same tag. */
    @SuppressWarnings("unchecked")
    private <T extends Entity> T reload(T entity, CompoundTag saved) {
        T fresh = (T) entity.m_6095_().m_20615_(world.level);
        // saveWithoutId fills the caller's tag, so callers read the saved values from it
        // afterwards.
        fresh.load(entity.saveWithoutId(saved));
        // Comparing the tag strings checks that one load neither loses nor changes anything.
        assertEquals(saved.toString(), fresh.saveWithoutId(new CompoundTag()).toString());
        return fresh;
    }

    @Test
    void landlordBobBanishedAndCursedVillagerComeBackWithTheirSavedState() {
        ServerPlayer alex = world.join("Alex", 0.5, 0.5);
        LandlordEntity landlord = world.spawn(ModEntities.LANDLORD.get(), 4.5, 64, 4.5);
        landlord.setStalkerMode(true);
        landlord.setChestSpawned(true);
        BobEntity bob = world.spawn(ModEntities.BOB.get(), -4.5, 64, 4.5);
        bob.setOwner(alex);
        BanishedEntity banished = world.spawn(ModEntities.BANISHED.get(), 2.5, 64, -4.5);
        for (int hit = 0; hit < 3; hit++) {
            // Three hits start the banished entity's transformation, aimed at the attacker.
            alex.attack(banished);
        }
        CursedVillagerEntity cursed = world.spawn(ModEntities.CURSED_VILLAGER.get(), -2.5, 64, -4.5);
        cursed.m_6710_(alex);
        // Five ticks pass before saving, so the timers have moved.
        world.tick(5);

        CompoundTag tag = new CompoundTag();
        LandlordEntity landlord2 = reload(landlord, tag);
        assertTrue(landlord2.isChestSpawned() && landlord2.isStalkerMode());
        // The chase timer starts at 600, so 5 ticks leave 595.
        assertEquals(595, tag.m_128451_("ChestLifeTicks"));

        // Bob's owner comes back as alex.m_20148_().
        assertEquals(alex.m_20148_(), reload(bob, new CompoundTag()).getOwnerId());

        tag = new CompoundTag();
        assertTrue(reload(banished, tag).isTransforming());
        assertEquals(3, tag.m_128451_("HitsTaken"));
        assertEquals(alex.m_20148_(), tag.m_128342_("TransformationTarget"));

        tag = new CompoundTag();
        reload(cursed, tag);
        // 320 from the target, one less a tick (the target goal may set it again).
        assertTrue(tag.m_128451_("ChaseTicks") >= 315 && tag.m_128451_("ChaseTicks") < 320);
        assertEquals(cursed.m_21223_(), (float) tag.getDouble("Health"));
    }
}
