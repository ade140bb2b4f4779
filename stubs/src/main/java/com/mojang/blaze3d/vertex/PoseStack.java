// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of scales; the stand-in tracks scaling only. */
public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {1.0F, 1.0F, 1.0F});
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85841_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] *= x;
        pose[1] *= y;
        pose[2] *= z;
    }

    public void m_85849_() {
        poses.pop();
    }

    /** The current scale on each axis. */
    public float[] scale() {
        return poses.peek().clone();
    }
}
