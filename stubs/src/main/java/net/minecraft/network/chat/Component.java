// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

/** Chat text. A translatable text reads as its key, since the stand-in has no language files loaded. */
public interface Component extends Message {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }
}
