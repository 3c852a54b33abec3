package net.minecraftforge.client.event;

/** Stands in for Forge's input events. */
public class InputEvent {
    public static class Key {}
}
