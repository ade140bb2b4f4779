// Stand-in for Brigadier (Mojang's command library), written from what the landlord mod calls; not the real library.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Parses one word of a command. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
