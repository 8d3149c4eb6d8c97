/*
 * Registers a tick-driven attack handler on the Forge event bus during initialization and starts a
 * background thread that clears the shared isValid flag an hour later. It then posts a chat notice
 * through that handler.
 */
package com.example.examplemod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = Main.MODID, version = Main.VERSION, acceptedMinecraftVersions = "[1.10.2]")
public class Main {
    public static final String MODID = "ACEAttack";
    public static final String VERSION = "1.0";
    /**
     * MobAttack.canAttackEntity rejects every entity once this is false, and nothing here sets it
     * back to true.
     */
    public static boolean isValid = true;
    private MobAttack mobAttack;
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        mobAttack = new MobAttack();
        MinecraftForge.EVENT_BUS.register(mobAttack);
        // Disables attacking after one hour
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3600 * 1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // This runs even when the sleep is interrupted, so an interrupt ends the period
                // early.
                isValid = false;
                mobAttack.sendExpiredLog();
            }
        });
        thread.start();
    }
}
