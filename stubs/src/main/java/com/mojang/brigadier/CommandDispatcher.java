// Stand-in for Brigadier, which no registry here serves.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(() -> "Unknown or incomplete command");
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns the builder itself, whereas Brigadier returns the built command node.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    /**
     * Splits the input on spaces and tries literal children before argument children, taking the
     * first argument child whose requirement passes. Real Brigadier reads the input with a string
     * reader and tries every branch.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.trim().split(" +")) {
            node = child(node, word, source, arguments);
            if (node == null) {
                throw UNKNOWN.create();
            }
        }
        if (node.getCommand() == null) {
            throw UNKNOWN.create();
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /**
     * Takes raw text and returns a plain list of strings, unlike Brigadier, which takes parse
     * results and returns a future of Suggestions.
     */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", -1);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        for (int i = 0; i < words.length - 1 && node != null; i++) {
            node = child(node, words[i], source, arguments);
        }
        List<String> suggestions = new ArrayList<>();
        if (node == null) {
            return suggestions;
        }
        String last = words[words.length - 1];
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            if (!child.getRequirement().test(source)) {
                continue;
            }
            if (child.getLiteral() != null && child.getLiteral().startsWith(last)) {
                suggestions.add(child.getLiteral());
            } else if (child.getSuggestions() != null) {
                SuggestionsBuilder builder = new SuggestionsBuilder(last);
                suggestions.addAll(child.getSuggestions().getSuggestions(new CommandContext<>(source, arguments), builder).join().getList());
            }
        }
        return suggestions;
    }

    private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            if (child.getRequirement().test(source) && word.equals(child.getLiteral())) {
                return child;
            }
        }
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            if (child.getRequirement().test(source) && child.getType() != null) {
                arguments.put(child.getName(), child.getType().parse(word));
                return child;
            }
        }
        return null;
    }
}
