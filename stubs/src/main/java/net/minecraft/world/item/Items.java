// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_41837_ = register("oak_log", new BlockItem(Blocks.f_49999_, new Item.Properties()));
    public static final Item f_42594_ = register("cobblestone", new BlockItem(Blocks.f_50652_, new Item.Properties()));
    public static final Item STONE = register("stone", new BlockItem(Blocks.STONE, new Item.Properties()));
    public static final Item RED_BED = register("red_bed", new BlockItem(Blocks.RED_BED, new Item.Properties().m_41487_(1)));
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
    public static final Item f_151050_ = register("raw_iron", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    /**
     * Tools and armor get no tier, armor material or damage values here; the game's constructors
     * require them.
     */
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(new Item.Properties().m_41487_(1)));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new PickaxeItem(new Item.Properties().m_41487_(1)));
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem(new Item.Properties().m_41487_(1)));
    public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, new Item.Properties().m_41487_(1)));
    public static final Item IRON_BOOTS = register("iron_boots", new ArmorItem(EquipmentSlot.FEET, new Item.Properties().m_41487_(1)));

    private Items() {
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
