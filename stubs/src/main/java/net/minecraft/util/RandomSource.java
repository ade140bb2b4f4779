// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers; a test may hand an entity one of its own. */
public interface RandomSource {
    int m_188503_(int bound);

    float m_188501_();

    double m_188500_();

    static RandomSource m_216327_() {
        return m_216335_(new Random().nextLong());
    }

    /** A seeded source, so a run can be repeated. */
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float m_188501_() {
                return random.nextFloat();
            }

            @Override
            public double m_188500_() {
                return random.nextDouble();
            }
        };
    }
}
