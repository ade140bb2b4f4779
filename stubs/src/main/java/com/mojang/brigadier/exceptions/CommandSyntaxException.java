// Stand-in for Brigadier (Mojang's command library), written from what the landlord mod calls; not the real library.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

/** A command failure carrying its message. */
public class CommandSyntaxException extends Exception {
    private final Message message;

    public CommandSyntaxException(Message message) {
        super(message.getString(), null, false, false);
        this.message = message;
    }

    public Message getRawMessage() {
        return message;
    }
}
