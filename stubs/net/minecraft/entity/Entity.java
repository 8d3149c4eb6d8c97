// Stand-in for Minecraft's Entity, placed on a line. The world has no blocks, so "hidden" stands for a wall in the way.
package net.minecraft.entity;

public class Entity {
    public boolean field_70128_L;
    public boolean hidden;
    public double x;

    public double func_70068_e(Entity other) {
        return (x - other.x) * (x - other.x);
    }
}
