/*
 * Drives the mod through the stub game and checks its attack timing, target choice and cleanup.
 * The default load puts a zombie at x 2 and a wolf at x 4 beside the player at 0. It also captures
 * stdout so chat and attack lines can be counted, and it clears the bus and MobAttack's static
 * countdown map, which tests seed and read directly.
 */
package com.example.examplemod;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import game.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.common.MinecraftForge;
import org.junit.Before;
import org.junit.Test;

public class MobAttackTest {
    static final Minecraft mc = Minecraft.func_71410_x();
    static final Map<EntityLivingBase, Integer> countdowns = MobAttack.mHurtResistantTimes;
    static ByteArrayOutputStream out;
    EntityLivingBase zombie, wolf;

    @Before
    public void load() {
        load("zombie:2", "wolf:4");
    }

    void load(String... entities) {
        System.setOut(new PrintStream(out = new ByteArrayOutputStream()));
        MinecraftForge.EVENT_BUS.listeners.clear();
        countdowns.clear();
        Game.load(entities);
        zombie = entity(1);
        wolf = entity(2);
    }

    static EntityLivingBase entity(int index) {
        return (EntityLivingBase) mc.field_71441_e.entities.get(index);
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            Game.tick();
        }
    }

    static int chatLines() {
        // With limit -1 trailing empty parts stay, so parts minus one counts the markers:
        // "a[chat]b[chat]" splits into a, b and an empty part, giving 2.
        return out.toString().split("\\[chat]", -1).length - 1;
    }

    @Test
    public void loadingJoinsClientTicks() {
        ticks(2);
        assertEquals(19, zombie.health, 0);
    }

    @Test
    public void attacksEverySecondTickQueuedFirstThenAfterHalfResistance() {
        ticks(1);
        assertEquals(20, zombie.health, 0);
        ticks(1);
        assertEquals(19, zombie.health, 0);
        ticks(2);
        assertEquals(19, wolf.health, 0);
        // Hit at tick 2, the zombie is next hit at tick 12, ten ticks later, which is half of the
        // 20 in field_70771_an.
        ticks(6);
        assertEquals(19, zombie.health, 0);
        ticks(2);
        assertEquals(18, zombie.health, 0);
    }

    @Test
    public void attacksOnlyValidKindsInReach() {
        // Each pair brackets a limit: hidden targets are hit at 2.9 but not at 3, visible ones at
        // 4.9 but not at 5, and the plain living entity at 1 is not hit.
        load("zombie:3:hidden", "wolf:5", "cow:1", "squid:2.9:hidden", "golem:4.9");
        ticks(40);
        for (int i = 1; i <= 3; i++) {
            assertEquals(20, entity(i).health, 0);
        }
        assertTrue(entity(4).health < 20 && entity(5).health < 20);
    }

    static boolean attackable(EntityLivingBase entity) {
        return new MobAttack().canAttackEntity(entity);
    }

    @Test
    public void refusesZeroHealthDeadTargetHurtResistanceAndDeadPlayer() {
        zombie.health = 0;
        assertFalse(attackable(zombie));
        wolf.field_70128_L = true;
        assertFalse(attackable(wolf));
        // Java picks the no-argument load over the varargs one here, so a fresh zombie and wolf
        // replace the changed ones.
        load();
        countdowns.put(zombie, 11);
        assertFalse(attackable(zombie));
        countdowns.put(zombie, 10);
        assertTrue(attackable(zombie));
        mc.field_71439_g.field_70128_L = true;
        assertFalse(attackable(zombie));
    }

    @Test
    public void noticeOnceBeforeFirstAttack() {
        ticks(14);
        assertEquals(2, chatLines());
        assertTrue(out.toString().lastIndexOf("[chat]") < out.toString().indexOf("attacks"));
    }

    @Test
    public void leavingWorldDropsCountdownsAndQueue() {
        ticks(2);
        // One tick with no world must empty the map, and the new world is empty, so the wolf,
        // otherwise hit at tick 4, stays at 20.
        mc.field_71441_e = null;
        ticks(1);
        assertTrue(countdowns.isEmpty());
        mc.field_71441_e = new Minecraft.World();
        ticks(2);
        assertEquals(20, wolf.health, 0);
    }

    @Test
    public void countdownDroppedAtZeroOrDeath() {
        countdowns.put(zombie, 0);
        countdowns.put(wolf, 5);
        countdowns.put(mc.field_71439_g, 5);
        wolf.field_70128_L = true;
        ticks(1);
        // remove checks that the player's countdown went from 5 to 4 and drops it, so an empty map
        // shows the zero entry and the dead wolf's entry were removed.
        assertEquals(Integer.valueOf(4), countdowns.remove(mc.field_71439_g));
        assertTrue(countdowns.isEmpty());
    }

    @Test
    public void queuedTargetRecheckedWhenTaken() {
        ticks(2);
        wolf.x = 9;
        ticks(2);
        assertEquals(20, wolf.health, 0);
    }
}
