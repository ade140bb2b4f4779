// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
