// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.Advancement;

public class PlayerAdvancements {
    private final Map<Advancement, Set<String>> awarded = new HashMap<>();

    /**
     * Grants no rewards, posts no events and sends no client update here.
     */
    public boolean m_135988_(Advancement advancement, String criterion) {
        return advancement.criteria().contains(criterion) && awarded.computeIfAbsent(advancement, key -> new HashSet<>()).add(criterion);
    }

    public boolean isDone(Advancement advancement) {
        return awarded.getOrDefault(advancement, Set.of()).containsAll(advancement.criteria());
    }
}
