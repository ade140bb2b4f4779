// Stand-in for Brigadier (Mojang's command library), written from what the landlord mod calls; not the real library.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

/** A single-word string argument. */
public final class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String word) {
        return word;
    }
}
