// Stand-in for Minecraft's mark on hostile mobs.
package net.minecraft.entity.monster;

public interface IMob {
}
