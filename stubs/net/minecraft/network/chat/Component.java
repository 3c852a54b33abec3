package net.minecraft.network.chat;

/** Stands in for the game's chat text. */
public record Component(String getString) {
    public static Component m_237113_(String text) { return new Component(text); }
}
