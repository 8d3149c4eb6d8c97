// Stand-in for Minecraft's wolf.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;

public class EntityWolf extends EntityLivingBase {
}
