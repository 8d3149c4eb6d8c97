// Plays the game's part: builds the stand-in client and world, loads the mod as Forge does and posts client ticks.
package game;

import com.example.examplemod.Main;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Game {
    /**
     * Unlike Minecraft's zombie, which extends EntityMob, this one only extends the living base
     * and adds the IMob mark.
     */
    static class Zombie extends EntityLivingBase implements IMob {
    }

    public static void main(String[] args) {
        load(args);
        for (int tick = 1; tick <= 40; tick++) {
            System.out.println("tick " + tick);
            tick();
        }
        Minecraft.func_71410_x().field_71441_e = null;
        System.out.println("left the world");
        tick();
        System.exit(0);
    }

    public static void load(String... args) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = new Minecraft.Player();
        mc.field_71442_b = new Minecraft.Controller();
        mc.field_71441_e = new Minecraft.World();
        mc.field_71441_e.entities.add(mc.field_71439_g);
        for (String arg : args) {
            String[] part = arg.split(":");
            EntityLivingBase entity = part[0].equals("zombie") ? new Zombie() : part[0].equals("squid") ? new EntityWaterMob()
                    : part[0].equals("golem") ? new EntityIronGolem() : part[0].equals("wolf") ? new EntityWolf() : new EntityLivingBase();
            entity.x = Double.parseDouble(part[1]);
            entity.hidden = part.length > 2;
            mc.field_71441_e.entities.add(entity);
        }
        new Main().init(new FMLInitializationEvent());
    }

    public static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
