// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player"));
    /**
     * ITEM's factory returns null, so m_20615_ gives null where Minecraft makes an item entity.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item"));
    private final EntityFactory<T> factory;
    private final float width;
    private final float height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public AABB m_20585_(double x, double y, double z) {
        return new AABB(x - width / 2.0, y, z - width / 2.0, x + width / 2.0, y + height, z + width / 2.0);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityType<T> type) {
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is not stored, and later m_20702_ and m_20712_ ignore their arguments.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height);
        }
    }
}
