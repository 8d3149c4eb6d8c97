// Stand-in for Minecraft's living entity.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
    /**
     * Every kind starts at 20 health here, unlike Minecraft, where kinds differ.
     */
    public float health = 20.0F;
    public int field_70771_an = 20;

    public float func_110143_aJ() {
        return health;
    }

    public boolean func_70685_l(Entity entity) {
        return !entity.hidden;
    }
}
