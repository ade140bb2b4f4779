// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.event;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

/**
 * Each accepted item becomes a one-item stack appended only to the tab's display list.
 */
public class BuildCreativeModeTabContentsEvent extends Event {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
        this.tab = tab;
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public void accept(Supplier<? extends ItemLike> item) {
        tab.getDisplayItems().add(new ItemStack(item.get()));
    }
}
