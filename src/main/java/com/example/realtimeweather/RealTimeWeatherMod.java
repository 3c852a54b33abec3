/*
 * Ties the overworld's clock and weather to the host machine's local time and to weather fetched
 * over HTTP, and cancels time and weather commands. On each server tick it turns the local time of
 * day into a tick count for the overworld, and it starts a background fetch every 12001 ticks. The
 * fetch thread writes two volatile flags and queues a weather update back through the level. Each
 * tick also reapplies those flags whenever the overworld's rain state disagrees with them.
 * Client-only handlers toggle and draw a two-line HUD, and they register its key on the mod bus.
 */
package com.example.realtimeweather;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(RealTimeWeatherMod.MOD_ID)
public class RealTimeWeatherMod {
    public static final String MOD_ID = "realtimeweather";

    /**
     * The coordinates are fixed and are sent rounded to two decimals, as 50.30 and 34.89.
     */
    private static final double LATITUDE = 50.3000;
    private static final double LONGITUDE = 34.8900;

    private static final HttpClient HTTP_CLIENT = HttpClient.newBuilder()
            .connectTimeout(java.time.Duration.ofSeconds(5))
            .build();

    /**
     * Starting at zero makes the first END tick fetch at once.
     */
    private int weatherCheckTimer = 0;
    /**
     * These are written on the fetch thread and read by the server tick.
     */
    private static volatile boolean isRainingReal = false;
    private static volatile boolean isThunderingReal = false;

    public RealTimeWeatherMod() {
        // Registers this instance so that its non-static command and tick handlers receive events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onCommandExecute(CommandEvent event) {
        // The whole input is lowercased, so the prefix checks ignore case, and both the slash and
        // bare forms are tested.
        String command = event.getParseResults().getReader().getString().toLowerCase();

        if (command.startsWith("/time") || command.startsWith("time") || command.startsWith("/weather") || command.startsWith("weather")) {
            event.setCanceled(true);
            if (event.getParseResults().getContext().getSource().m_81373_() != null) {
                event.getParseResults().getContext().getSource().m_81352_(Component.m_237113_("§c[RealTimeMod] Time and weather are controlled by real life!"));
            }
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Tick events fire in both START and END phases, and only END is handled so the work runs
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        ServerLevel overworld = event.getServer().m_129880_(ServerLevel.f_46428_);
        if (overworld == null) return;


        LocalTime now = LocalTime.now();

        int secondsOfDay = now.toSecondOfDay();
        // Shifting by 21600 seconds makes 06:00 map to tick 0, and adding 86400 before the modulo
        // keeps early hours non-negative. For example, 03:00 is 10800, giving 75600/86400 × 24000
        // = 21000, and 12:00 gives 6000.
        long mcTicks = (long) ((((secondsOfDay - 21600 + 86400) % 86400) / 86400.0) * 24000);

        overworld.m_8615_(mcTicks);

        // After a fetch the timer counts 12000 ticks down to zero, and the following tick fetches
        // again.
        if (weatherCheckTimer <= 0) {
            weatherCheckTimer = 12000;
            fetchRealWeatherAsync(overworld);
        } else {
            weatherCheckTimer--;
        }


        // This runs only on a rain mismatch, so a difference in thunder alone does not reapply the
        // weather.
        if (overworld.m_46471_() != isRainingReal) {
            overworld.m_8606_(0, isRainingReal ? 12000 : 0, isRainingReal, isThunderingReal);
        }
    }

    private void fetchRealWeatherAsync(ServerLevel level) {
        // The system property realtimeweather.api overrides the base URL, and Locale.ROOT keeps a
        // dot as the decimal separator in any default locale.
        String url = String.format(Locale.ROOT, "%s/v1/forecast?latitude=%.2f&longitude=%.2f&current_weather=true", System.getProperty("realtimeweather.api", "https://api.open-meteo.com"), LATITUDE, LONGITUDE);
        HttpRequest request = HttpRequest.newBuilder().uri(URI.create(url)).GET().build();

        // With no executor given, this runs on the common ForkJoinPool, where the blocking send
        // does not stall the tick thread.
        CompletableFuture.runAsync(() -> {
            try {
                HttpResponse<String> response = HTTP_CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
                if (response.statusCode() == 200) {
                    JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
                    JsonObject currentWeather = json.getAsJsonObject("current_weather");
                    int weatherCode = currentWeather.get("weathercode").getAsInt();

                    // For example, code 61 gives rain without thunder, 96 gives both, and 3 gives
                    // neither.
                    isRainingReal = (weatherCode >= 51 && weatherCode <= 67) || (weatherCode >= 80 && weatherCode <= 82) || (weatherCode >= 95);
                    isThunderingReal = (weatherCode >= 95);

                    // The weather change is queued through this executor instead of being applied
                    // on the fetch thread.
                    level.m_7654_().execute(() -> {
                        level.m_8606_(0, isRainingReal ? 12000 : 0, isRainingReal, isThunderingReal);
                    });
                }
            } catch (Exception e) {

            }
        });
    }

    // ================= CLIENT HANDLERS (GUI & Keybinds) =================
    // Обробники подій лише для клієнта: клавіші та GUI
    @Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
    public static class ClientHandler {
        /**
         * The flag lives only in memory, so the HUD shows again after a restart.
         */
        private static boolean showHud = true;

        // Змінна для клавіші (H)
        public static final KeyMapping TOGGLE_HUD_KEY = new KeyMapping(
                "key.realtimeweather.toggle_hud",
                net.minecraftforge.client.settings.KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM,
                72, // H
                "category.realtimeweather" // Назва категорії в меню налаштувань
        );

        // Ловимо натискання клавіші под час гри
        @SubscribeEvent
        public static void onKeyInput(net.minecraftforge.client.event.InputEvent.Key event) {
            // Each time the check returns true the flag flips, and the status line goes to m_5661_
            // with true.
            if (TOGGLE_HUD_KEY.m_90859_()) {
                showHud = !showHud;
                // Відправляємо гравцеві приємну відписку повідомлення над хотбаром
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ != null) {
                    mc.f_91074_.m_5661_(Component.m_237113_("§e[RealTimeMod] HUD Overlay: " + (showHud ? "§aON" : "§cOFF")), true);
                }
            }
        }

        // Малюємо відридки на екрані
        @SubscribeEvent
        public static void onRenderGui(RenderGuiEvent.Post event) {
            if (!showHud) return;

            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91066_.f_92062_ || mc.f_91074_ == null) return;

            // Отримуємо поточний час і погоду
            LocalTime now = LocalTime.now();
            // This reads the client machine's clock, so on a remote server it can differ from the
            // world time.
            String timeText = "Time: " + now.format(DateTimeFormatter.ofPattern("HH:mm:ss"));

            String weatherState = "Clear";
            // Thunder is checked first, so a thunderstorm wins when rain is also reported.
            if (mc.f_91073_.m_46470_()) weatherState = "Thunderstorm";
            else if (mc.f_91073_.m_46471_()) weatherState = "Rain";
            String weatherText = "Weather: " + weatherState;

            // Координати для виведення (лівий верхній кут + відступи)
            int x = 5;
            int y = 5;

            // font, text, x, y, color (білий = 0xFFFFFF), dropShadow (true = чорний контур для контраста)
            event.getGuiGraphics().m_280056_(mc.f_91062_, "§f" + timeText, x, y, 0xFFFFFF, true);
            // The weather line is drawn 10 pixels below the time line.
            event.getGuiGraphics().m_280056_(mc.f_91062_, "§b" + weatherText, x, y + 10, 0xFFFFFF, true);
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModClientHandler {
        // Реєструємо нову клавішу в грі
        @SubscribeEvent
        public static void registerKeyMappings(net.minecraftforge.client.event.RegisterKeyMappingsEvent event) {
            // Key mappings are registered through this mod-bus event, while ClientHandler polls
            // the same key on the game bus.
            event.register(ClientHandler.TOGGLE_HUD_KEY);
        }
    }
}
