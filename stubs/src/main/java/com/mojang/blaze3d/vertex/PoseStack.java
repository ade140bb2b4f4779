// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /**
     * Only per-axis scale factors are kept, unlike the real class, which stacks full matrices.
     */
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

    public float[] scale() {
        return poses.peek().clone();
    }
}
