// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
