/*
 * Checks that ending the mod's timer thread leaves one chat line and stops attacks. The thread is
 * found by a Main$1 frame in its stack, then interrupted and joined before the checks.
 */
package com.example.examplemod;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

// Own JVM (reuseForks false): the trial stays ended.
public class TrialEndTest {
    @Test(timeout = 5000)
    public void trialEndStopsAttacking() throws InterruptedException {
        MobAttackTest game = new MobAttackTest();
        game.load();
        Thread timer = null;
        // Loops until the thread appears, and the test timeout bounds the wait.
        while (timer == null) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (Arrays.toString(thread.getStackTrace()).contains("Main$1")) {
                    timer = thread;
                }
            }
        }
        timer.interrupt();
        timer.join();
        assertEquals(1, MobAttackTest.chatLines());
        MobAttackTest.ticks(4);
        assertEquals(20, game.zombie.health, 0);
    }
}
