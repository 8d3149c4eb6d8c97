// Stand-in for the Minecraft 1.10.2 client, its player, player controller and world.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;

public class Minecraft {
    private static final Minecraft client = new Minecraft();
    public Player field_71439_g;
    public Controller field_71442_b;
    public World field_71441_e;

    public static Minecraft func_71410_x() {
        return client;
    }

    public static class Player extends EntityLivingBase {
        public void func_145747_a(TextComponentString message) {
            System.out.println("[chat] " + message.text);
        }

        public void func_184609_a(EnumHand hand) {
        }
    }

    public static class Controller {
        /**
         * Each attack here takes a fixed one health and prints a line to stdout, unlike the real
         * client.
         */
        public void func_78764_a(Player player, Entity target) {
            if (target instanceof EntityLivingBase) {
                EntityLivingBase living = (EntityLivingBase) target;
                living.field_70128_L = --living.health <= 0;
                System.out.println("attacks " + target.getClass().getSimpleName() + ", health left " + living.health);
            }
        }
    }

    public static class World {
        public final List<Entity> entities = new ArrayList<>();

        public List<Entity> func_72910_y() {
            return entities;
        }
    }
}
