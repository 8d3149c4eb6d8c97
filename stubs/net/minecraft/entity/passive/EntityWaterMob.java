// Stand-in for Minecraft's water mob.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;

public class EntityWaterMob extends EntityLivingBase {
}
