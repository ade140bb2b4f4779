// Stand-in for authlib (Mojang's account library), written from what the landlord mod calls; not the real library.
package com.mojang.authlib;

import java.util.UUID;

/** A player's account id and name. */
public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
