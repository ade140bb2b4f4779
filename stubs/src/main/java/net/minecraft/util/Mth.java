// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }
}
