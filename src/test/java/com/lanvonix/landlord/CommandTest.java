/*
 * Exercises the /landlord place command on a fresh TestWorld, run either by an op player or by the
 * server console. Each test reads back the chat reply and the blocks stamped around the sender's
 * block position. The failure paths are an unknown structure name and a known name whose template
 * resource cannot be found. The second of these loads the mod and TestWorld again in a class
 * loader that hides one file. A last test checks that permission level 2 gates running the
 * command, seeing it in completions and seeing its names.
 */
package com.lanvonix.landlord;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lanvonix.landlord.registry.ModBlocks;
import com.mojang.brigadier.CommandDispatcher;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The /landlord place command. */
class CommandTest {
    /**
     * Each test gets its own world, since JUnit makes a new instance of the class for every test
     * method.
     */
    private final TestWorld world = new TestWorld();

    /**
     * Reads the block at a position in world.level, which is how the tests check what a template
     * stamped.
     */
    private Block block(int x, int y, int z) {
        return world.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    /**
     * The command's reply is expected to be the most recent message the sender received.
     */
    private static String last(List<?> messages) {
        return messages.get(messages.size() - 1).toString();
    }

    /**
     * Joins at (-5.5, 64, -5.5), whose block position is (-6, 64, -6), the origin the success
     * reply reports. Permission level 2 is the level the third test shows the command needs.
     */
    private ServerPlayer op() {
        ServerPlayer player = world.join("Op", -5.5, -5.5);
        player.permissionLevel = 2;
        return player;
    }

    @Test
    void placeStampsTheTemplateAndAnswers() {
        ServerPlayer op = op();
        // A result of 1 means success; the failing runs below return 0.
        assertEquals(1, op.performCommand("/landlord place haunted_rental"));
        assertEquals("Placed landlord:haunted_rental at -6, 64, -6.", last(op.systemMessages));
        // The checked blocks sit at offsets from the reported origin: (+4, 0, +4), (+1, +1, +1)
        // and (+3, +1, +3).
        assertSame(Blocks.SPRUCE_PLANKS, block(-2, 64, -2));
        assertSame(Blocks.f_50087_, block(-5, 65, -5));
        assertSame(ModBlocks.LOCKED_SPRUCE_TRAPDOOR.get(), block(-3, 65, -3));

        // The console source stands at the spawn TestWorld sets, (0.5, 64, 0.5), so this
        // template's origin is 0, 64, 0 and the reply goes to consoleMessages.
        world.server.getCommands().performPrefixedCommand(world.server.createCommandSourceStack(), "/landlord place banished_cave");
        assertEquals("Placed landlord:banished_cave at 0, 64, 0.", last(world.server.consoleMessages));
        assertSame(Blocks.STONE, block(4, 64, 4));
        assertSame(Blocks.f_220832_, block(2, 65, 2));
    }

    @Test
    void unknownNamesAndMissingTemplatesFail() throws Exception {
        ServerPlayer op = op();
        // landlord_house is not one of the names the command offers, so it fails with the
        // unknown-name message.
        assertEquals(0, op.performCommand("/landlord place landlord_house"));
        assertEquals("Unknown Landlord structure.", last(op.systemMessages));

        // The mod names only shipped templates: a second mod and host run where one file is unseen.
        URL[] dirs = {LandlordMod.class.getProtectionDomain().getCodeSource().getLocation(), TestWorld.class.getProtectionDomain().getCodeSource().getLocation()};
        // Loads child first: a class this loader already defined is reused, otherwise it is
        // defined afresh from the two code-source locations, and only names missing there go to
        // the parent. The mod and TestWorld therefore exist twice, each copy with its own static
        // state.
        try (URLClassLoader loader = new URLClassLoader(dirs, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Class<?> loaded = findLoadedClass(name);
                try {
                    return loaded != null ? loaded : findClass(name);
                } catch (ClassNotFoundException e) {
                    return super.loadClass(name, resolve);
                }
            }

            @Override
            public URL getResource(String name) {
                // Hides only the haunted_rental template, so the name stays valid while its file
                // cannot be found.
                return name.endsWith("/haunted_rental.nbt") ? null : super.getResource(name);
            }
        }) {
            // The TestWorld loaded here is a different class from this test's own, so it is built
            // and driven through reflection instead of casts.
            var make = loader.loadClass(TestWorld.class.getName()).getDeclaredConstructor();
            make.setAccessible(true);
            Object hidden = make.newInstance();
            var join = hidden.getClass().getDeclaredMethod("join", String.class, double.class, double.class);
            join.setAccessible(true);
            Object player = join.invoke(hidden, "Op", 0.5, 0.5);
            Class<?> type = player.getClass();
            type.getField("permissionLevel").setInt(player, 2);
            // The name is known but its template is not found, which gives a different message
            // from the unknown-name case.
            assertEquals(0, type.getMethod("performCommand", String.class).invoke(player, "/landlord place haunted_rental"));
            assertEquals("That structure template is missing.", last((List<?>) type.getField("systemMessages").get(player)));
        }
    }

    @Test
    void onlyOpLevelTwoRunsOrSeesItAndGetsBothNames() throws Exception {
        ServerPlayer player = op();
        // Level 1 is one below the level the command requires.
        player.permissionLevel = 1;
        CommandDispatcher<CommandSourceStack> commands = world.server.getCommands().getDispatcher();
        assertEquals(0, player.performCommand("/landlord place haunted_rental"));
        // The spot where the rental would start still holds Blocks.f_50016_, so nothing was
        // placed.
        assertSame(Blocks.f_50016_, block(-6, 64, -6));
        // Below level 2 neither the literal nor its structure names are suggested.
        assertFalse(commands.getCompletionSuggestions("land", player.createCommandSourceStack()).contains("landlord"));
        assertEquals(List.of(), commands.getCompletionSuggestions("landlord place ", player.createCommandSourceStack()));

        player.permissionLevel = 2;
        assertEquals(List.of("landlord"), commands.getCompletionSuggestions("land", player.createCommandSourceStack()));
        // Set.copyOf ignores the order in which the two names come back.
        assertEquals(Set.of("haunted_rental", "banished_cave"), Set.copyOf(commands.getCompletionSuggestions("landlord place ", player.createCommandSourceStack())));
    }
}
