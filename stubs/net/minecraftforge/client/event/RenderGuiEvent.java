package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Forge's GUI event and the game's GuiGraphics. */
public class RenderGuiEvent {
    public record Post(GuiGraphics getGuiGraphics) {}

    public static class GuiGraphics {
        public final List<String> drawn = new ArrayList<>();

        public void m_280056_(Object font, String text, int x, int y, int color, boolean shadow) { drawn.add(x + "," + y + " " + text); }
    }
}
