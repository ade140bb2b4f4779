// Stand-in for Brigadier, which no registry here serves.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> suggestions = new ArrayList<>();

    /**
     * Brigadier's constructor also takes the full input and a start offset.
     */
    public SuggestionsBuilder(String remaining) {
        this.remaining = remaining;
    }

    public SuggestionsBuilder suggest(String text) {
        if (!text.equals(remaining)) {
            suggestions.add(text);
        }
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions(List.copyOf(suggestions)));
    }
}
