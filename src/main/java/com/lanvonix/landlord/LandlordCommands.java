/*
 * Adds an operator command, /landlord place <structure>, that places one of the mod's saved
 * structure templates at the command source's position. The game bus calls onRegisterCommands,
 * which builds the command tree. The tree suggests only the keys of STRUCTURES, and its executor
 * hands the typed word to placeStructure. That method resolves the word to a template, places it,
 * reports the result to the source and returns 1. Otherwise it throws one of the two command
 * exceptions, which the dispatcher reports as an error.
 */
package com.lanvonix.landlord;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class LandlordCommands {
    private static final SimpleCommandExceptionType UNKNOWN_STRUCTURE = new SimpleCommandExceptionType(Component.m_237113_("Unknown Landlord structure."));
    private static final SimpleCommandExceptionType MISSING_TEMPLATE = new SimpleCommandExceptionType(Component.m_237113_("That structure template is missing."));
    /**
     * Maps the short names players type to template ids in the mod namespace, so haunted_rental
     * becomes landlord:haunted_rental. The same map drives both the suggestions and the lookup, so
     * an entry added here becomes both suggested and placeable. Map.of is immutable and leaves the
     * suggestion order unspecified.
     */
    private static final Map<String, ResourceLocation> STRUCTURES = Map.of(
            "haunted_rental", new ResourceLocation(LandlordMod.MODID, "haunted_rental"),
            "banished_cave", new ResourceLocation(LandlordMod.MODID, "banished_cave")
    );

    /**
     * This is an instance method, so it is found only because LandlordMod registers a
     * LandlordCommands object on the game bus.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("landlord")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("place")
                        .then(Commands.m_82129_("structure", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    STRUCTURES.keySet().forEach(builder::suggest);
                                    return builder.buildFuture();
                                })
                                .executes(context -> placeStructure(context.getSource(), StringArgumentType.getString(context, "structure"))))));
    }

    private static int placeStructure(CommandSourceStack source, String name) throws CommandSyntaxException {
        ResourceLocation id = STRUCTURES.get(name);
        // A name typed by hand that is not a key still reaches this point, because suggestions do
        // not restrict input, and fails with UNKNOWN_STRUCTURE.
        if (id == null) {
            throw UNKNOWN_STRUCTURE.create();
        }
        ServerLevel level = source.m_81372_();
        // When the lookup for a mapped id returns an empty Optional, the command fails with
        // MISSING_TEMPLATE instead of placing nothing.
        var template = level.m_215082_().m_230407_(id).orElseThrow(MISSING_TEMPLATE::create);
        BlockPos pos = BlockPos.m_274446_(source.m_81371_());
        // pos is passed as both position arguments, with fresh default StructurePlaceSettings.
        template.m_230328_(level, pos, pos, new StructurePlaceSettings(), level.m_213780_(), 2);
        // For /landlord place banished_cave the message reads "Placed landlord:banished_cave at "
        // followed by pos.m_123344_().
        source.m_288197_(() -> Component.m_237113_("Placed " + id + " at " + pos.m_123344_() + "."), true);
        return 1;
    }
}
