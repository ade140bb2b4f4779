// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    /**
     * Reads each JSON on first lookup, keeping only criterion names.
     */
    public Advancement m_136041_(ResourceLocation id) {
        return loaded.computeIfAbsent(id, key -> {
            JsonObject json = RegistryAccess.readJson(key, "advancements");
            return json == null ? null : new Advancement(key, json.getAsJsonObject("criteria").keySet());
        });
    }
}
