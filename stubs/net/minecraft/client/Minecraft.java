package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;

/** Stands in for the game's client. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Player f_91074_ = new Player();
    public final Options f_91066_ = new Options();
    public final Object f_91062_ = new Object();
    public ServerLevel f_91073_;
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    public void press(int key) {
        keyMappings.forEach(mapping -> mapping.press(key));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    public List<String> drawHud() {
        RenderGuiEvent.GuiGraphics graphics = new RenderGuiEvent.GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        return graphics.drawn;
    }

    public static class Player {
        public Component overlay;

        /**
         * Stores the message whatever actionBar is, while the game shows it in chat or on the
         * action bar.
         */
        public void m_5661_(Component message, boolean actionBar) { overlay = message; }
    }

    public static class Options {
        public boolean f_92062_;
    }
}
