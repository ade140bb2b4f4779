// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    private final Registry<DamageType> damageTypes = new Registry<>(key -> {
        JsonObject json = readJson(key.location(), "damage_type");
        // Reads message_id and exhaustion only; the game also decodes scaling, effects and death
        // message type.
        return json == null ? null : new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
    });

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        if ((Object) key == Registries.f_268580_) {
            return (Registry<E>) damageTypes;
        }
        // Other registries throw here, unlike the game.
        throw new IllegalStateException("Missing registry: " + key);
    }

    public static JsonObject readJson(ResourceLocation id, String folder) {
        String path = "/data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json";
        try (InputStream stream = RegistryAccess.class.getResourceAsStream(path)) {
            return stream == null ? null : JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
