/*
 * Starts a local weather server on a free port, loads the mod, then drives one shared server,
 * world and client to check that time and weather commands are refused, that rain, thunder and day
 * time follow the served weather code and the real clock, and that key 72 toggles the HUD.
 */
package com.example.realtimeweather;

import static org.junit.Assert.*;

import java.time.LocalTime;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import openmeteo.WeatherServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class RealTimeWeatherModTest {
    private static final MinecraftServer server = new MinecraftServer();
    private static final ServerLevel world = server.overworld;
    private static final Minecraft mc = Minecraft.m_91087_();

    @BeforeClass
    public static void load() throws Exception {
        // Port 0 takes any free port, and the property is set before the mod is loaded at the end
        // of this method.
        System.setProperty("realtimeweather.api", "http://127.0.0.1:" + WeatherServer.start(0).getAddress().getPort());
        mc.f_91073_ = world;
        MinecraftForge.load(RealTimeWeatherMod.class);
    }

    @Test
    public void refusesTimeAndWeatherCommands() {
        CommandSourceStack player = new CommandSourceStack(mc.f_91074_);
        assertFalse(server.runCommand(player, "time set day"));
        assertEquals("§c[RealTimeMod] Time and weather are controlled by real life!", player.failure.getString());
        // A source with no entity, an upper-case name and a leading slash must still be refused.
        assertFalse(server.runCommand(new CommandSourceStack(null), "/WEATHER clear"));
        assertTrue(server.runCommand(player, "/say hi"));
    }

    @Test
    public void followsRealClockAndWeather() throws Exception {
        fetch(95, true);
        assertEquals("5,15 §bWeather: Thunderstorm", mc.drawHud().get(1));
        world.raining = false;
        // A single tick must bring rain back, so the fetched weather has to be applied again on
        // ticks, not just once.
        server.tick();
        assertTrue(world.raining);
        fetch(73, false);
        world.raining = true;
        assertEquals("5,15 §bWeather: Rain", mc.drawHud().get(1));
        // Real seconds are shifted by 64800 and scaled to 24000 ticks a day, so 12:00 gives
        // (43200+64800)%86400=21600, times 24000/86400, which is 6000.
        long expected = (LocalTime.now().toSecondOfDay() + 64800) % 86400 * 24000 / 86400;
        assertEquals(expected, world.dayTime, 1);
    }

    @Test
    public void hKeyTogglesHud() {
        mc.press(72);
        assertEquals("§e[RealTimeMod] HUD Overlay: §cOFF", mc.f_91074_.overlay.getString());
        assertTrue(mc.drawHud().isEmpty());
        mc.press(72);
        assertTrue(mc.drawHud().get(0).matches("5,5 §fTime: \\d\\d:\\d\\d:\\d\\d"));
    }

    private static void fetch(int code, boolean stormy) throws InterruptedException {
        WeatherServer.weatherCode = code;
        // Runs up to 100 rounds of 1000 ticks and a 50 ms sleep, stopping once thunder matches;
        // each tick also runs tasks queued through execute.
        for (int round = 0; round < 100 && world.thundering != stormy; round++) {
            for (int i = 0; i < 1000; i++) server.tick();
            Thread.sleep(50);
        }
        assertEquals(stormy, world.raining);
        assertEquals(stormy, world.thundering);
    }
}
