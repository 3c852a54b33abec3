package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;

/** Stands in for the game's start: the one example. */
public class Main {
    /**
     * Loads the mod class named by args[0] and prints results, where the game's main starts the
     * client instead.
     */
    public static void main(String[] args) throws Exception {
        MinecraftForge.load(Class.forName(args[0]));
        MinecraftServer server = new MinecraftServer();
        server.tick();
        Thread.sleep(2000);
        server.tick();
        System.out.println("day time " + server.overworld.dayTime + ", rain " + server.overworld.raining + ", thunder " + server.overworld.thundering);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = server.overworld;
        for (int i = 1; i < args.length; i++) {
            CommandSourceStack player = new CommandSourceStack(mc.f_91074_);
            System.out.println(args[i] + ": " + (server.runCommand(player, args[i]) ? "runs" : player.failure.getString()));
        }
        System.out.println("HUD " + mc.drawHud());
        mc.press(72);
        System.out.println(mc.f_91074_.overlay.getString());
        System.out.println("HUD " + mc.drawHud());
    }
}
