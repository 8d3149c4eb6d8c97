/*
 * Makes the client player attack nearby mobs, water mobs, iron golems and wolves, at most one
 * target every second client tick. At the end of each tick, clientTick counts down per-entity
 * cooldowns. It then polls a queue for a target that still passes canAttackEntity, and rescans the
 * loaded world entities to refill the queue when none remains. attackMob swings and attacks, then
 * records the target's field_70771_an value. canAttackEntity skips that target until the recorded
 * value counts down to half of its current field_70771_an or less.
 */
package com.example.examplemod;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MobAttack {
    /**
     * Entries are seeded by attackMob and decremented once per tick by clientTick. An entry is
     * removed once its entity is dead, has no health left, or its count has reached zero.
     */
    public static Map<EntityLivingBase, Integer> mHurtResistantTimes = new HashMap<>();
    public static Minecraft mc = Minecraft.func_71410_x();
    /**
     * Holds candidates from one scan; each is rechecked on poll because it may have died or moved
     * since.
     */
    private Queue<Entity> mEntityQueue = new ArrayDeque<>();
    private long ticks = 0L;
    /**
     * Set after the first attack, so the two chat lines are sent only once per instance.
     */
    private boolean isPrompt = false;

    public MobAttack() {
    }

    public void attackMob(Entity entity) {
        if (!isPrompt) {
            mc.field_71439_g.func_145747_a(new TextComponentString("\u64022=======\u64023\u9477\ue044\u59e9\u93c0\u8bf2\u56aemod\u7487\u66e0\u6564\u9417\u581d\u51e1\u9354\u72ba\u6d47 [Acercow\u704f\u5fdb\u7c8d\u6d5c\u8679\ue756\u93b6\ufffd]\u64022======="));
            mc.field_71439_g.func_145747_a(new TextComponentString("\u64023\u7487\u66e0\u6564\u9417\ufffd60\u9352\u55db\u6313\u935a\u5ea1\u3051\u93c1\u582c\u7d1d\u95b2\u5d85\u60ce\u5a13\u544a\u5799\u9359\ue21a\u5f3d\u6fb6\u5d88\u762f\u9422\ufffd"));
            isPrompt = true;
        }
        mc.field_71439_g.func_184609_a(EnumHand.MAIN_HAND);
        mc.field_71442_b.func_78764_a(mc.field_71439_g, entity);
        if (entity instanceof EntityLivingBase) {
            mHurtResistantTimes.put((EntityLivingBase) entity, ((EntityLivingBase) entity).field_70771_an);
        }
    }

    public boolean canAttackEntity(Entity entity) {
        boolean shouldAttack = entity instanceof IMob || entity instanceof EntityWaterMob || entity instanceof EntityIronGolem ||
                entity instanceof EntityWolf;
        shouldAttack = shouldAttack && Main.isValid;
        if (shouldAttack && entity instanceof EntityLivingBase &&
                ((EntityLivingBase) entity).func_110143_aJ() == 0.0F) {
            shouldAttack = false;
        }
        if (shouldAttack && entity.field_70128_L) {
            shouldAttack = false;
        }
        if (shouldAttack && mc.field_71439_g.field_70128_L) {
            shouldAttack = false;
        }
        // The cast is sound because only EntityLivingBase keys are stored. For example, a recorded
        // 20 against a current field_70771_an of 20 blocks the target while the count exceeds
        // 10.0.
        if (shouldAttack && mHurtResistantTimes.containsKey(entity) &&
                mHurtResistantTimes.get(entity) > ((EntityLivingBase) entity).field_70771_an / 2.0F) {
            shouldAttack = false;
        }
        // Reach is 5 blocks for visible targets and 3 otherwise, compared as squares to avoid a
        // square root. For example, a target 4 blocks away (16) qualifies only if visible.
        double distanceSq = 5.0D * 5.0D;
        if (shouldAttack && !mc.field_71439_g.func_70685_l(entity)) {
            distanceSq = 3.0D * 3.0D;
        }

        if (shouldAttack && mc.field_71439_g.func_70068_e(entity) >= distanceSq) {
            shouldAttack = false;
        }
        return shouldAttack;
    }

    @SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in both START and END phases; handling only END runs this once per
        // tick.
        if (!event.phase.equals(TickEvent.Phase.END)) {
            return;
        }
        // With no world loaded, stored entity references are stale, so both collections are
        // emptied.
        if (mc.field_71441_e == null) {
            mHurtResistantTimes.clear();
            mEntityQueue.clear();
            return;
        }
        Iterator<Map.Entry<EntityLivingBase, Integer>> iterator = mHurtResistantTimes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<EntityLivingBase, Integer> e = iterator.next();
            EntityLivingBase living = e.getKey();
            if (living.field_70128_L || living.func_110143_aJ() <= 0.0F || e.getValue() <= 0) {
                iterator.remove();
            } else {
                e.setValue(e.getValue() - 1);
            }
        }

        this.ticks += 1L;
        // The counter is incremented before the test, so attacks happen on even counts, every
        // second tick.
        if (this.ticks % 2L != 0L) return;
        Entity entity = getNextAvailableEntityFromQueue();
        // Returning here skips the rescan while the queue still yields a valid target.
        if (entity != null) {
            attackMob(entity);
            return;
        }
        // The queue is empty at this point, because the poll above drained it.
        List<Entity> entities = mc.field_71441_e.func_72910_y();
        for (int i = 0; i < entities.size(); ++i) {
            Entity e = entities.get(i);
            if (canAttackEntity(e)) {
                mEntityQueue.offer(e);
            }
        }
        Entity e;
        if ((e = getNextAvailableEntityFromQueue()) != null) {
            attackMob(e);
        }
    }

    /**
     * Polls and discards entries that no longer qualify; returns null once the queue is exhausted.
     */
    public Entity getNextAvailableEntityFromQueue() {
        while (!mEntityQueue.isEmpty()) {
            Entity e = mEntityQueue.poll();
            if (canAttackEntity(e)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Main calls this from its timer thread when the hour ends.
     */
    public void sendExpiredLog() {
        mc.field_71439_g.func_145747_a(new TextComponentString("=======\u9477\ue044\u59e9\u93c0\u8bf2\u56aemod\u7487\u66e0\u6564\u5bb8\u8336\u7e43\u93c8\u7104Acercow\u704f\u5fdb\u7c8d\u6d5c\u8679\ue756\u93b6\ufffd]======="));
    }
}
