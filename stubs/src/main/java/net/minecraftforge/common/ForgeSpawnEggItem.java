// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.type = type;
    }

    public EntityType<? extends Mob> getType() {
        return type.get();
    }

    @Override
    public InteractionResult useOn(BlockPlaceContext context) {
        if (context.getLevel().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        Mob mob = type.get().m_20615_(context.getLevel());
        if (mob == null) {
            return InteractionResult.FAIL;
        }
        BlockPos pos = context.getClickedPos();
        // The mob stands in the clicked block itself and faces the player, whereas Minecraft's
        // spawn egg spawns it beside the clicked face.
        mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, context.getPlayer().m_146908_() + 180.0F, 0.0F);
        context.getLevel().m_7967_(mob);
        if (!context.getPlayer().m_150110_().f_35937_) {
            context.getItemInHand().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
