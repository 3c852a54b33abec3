package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Stands in for the game's command source. */
public class CommandSourceStack {
    private final Object entity;
    public Component failure;

    public CommandSourceStack(Object entity) { this.entity = entity; }

    public Object m_81373_() { return entity; }

    /**
     * Stores the message instead of sending it.
     */
    public void m_81352_(Component message) { failure = message; }
}
