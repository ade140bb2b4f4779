// Stand-in for Brigadier (Mojang's command library), written from what the landlord mod calls; not the real library.
package com.mojang.brigadier;

/** Text for a command message. */
public interface Message {
    String getString();
}
