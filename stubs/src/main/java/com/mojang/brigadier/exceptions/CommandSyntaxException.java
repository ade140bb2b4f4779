// Stand-in for Brigadier, which no registry here serves.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(Message message) {
        super(message.getString(), null, false, false);
    }
}
