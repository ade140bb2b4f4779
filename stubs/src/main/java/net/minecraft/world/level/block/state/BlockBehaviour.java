// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    public static class Properties {
        public float destroyTime;
        public float explosionResistance;
        public boolean replaceable;
        public boolean liquid;

        public static Properties of() {
            return new Properties();
        }

        /**
         * Copies only these four fields; the game's copy also carries sound, map colour, light and
         * other settings.
         */
        public static Properties m_60926_(Block block) {
            Properties source = block.properties();
            Properties copy = new Properties();
            copy.destroyTime = source.destroyTime;
            copy.explosionResistance = source.explosionResistance;
            copy.replaceable = source.replaceable;
            copy.liquid = source.liquid;
            return copy;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }
    }
}
