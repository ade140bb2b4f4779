// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private final List<ResourceKey<CreativeModeTab>> tabsBefore;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.generator = builder.generator;
        this.tabsBefore = builder.tabsBefore;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    /**
     * Calls the supplier on every use; Minecraft calls it once and keeps the stack.
     */
    public ItemStack getIconItem() {
        return icon.get();
    }

    public List<ResourceKey<CreativeModeTab>> tabsBefore() {
        return tabsBefore;
    }

    public List<ItemStack> getDisplayItems() {
        return displayItems;
    }

    /**
     * Takes no display parameters and fills no search-tab set, unlike Minecraft.
     */
    public void buildContents() {
        displayItems.clear();
        // Adds stacks unchecked; Minecraft rejects a count other than one and the same item added
        // twice.
        generator.accept(new ItemDisplayParameters(), displayItems::add);
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        default void m_246326_(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class ItemDisplayParameters {
    }

    public static class Builder {
        private Component title = Component.m_237113_("");
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (parameters, output) -> {
        };
        private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            this.tabsBefore = List.of(tabs);
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
