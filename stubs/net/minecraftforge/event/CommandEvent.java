package net.minecraftforge.event;

import net.minecraft.commands.CommandSourceStack;

/** Stands in for Forge's command event and Brigadier's parse. */
public class CommandEvent {
    private final ParseResults parse;
    public boolean canceled;

    /**
     * Wraps the raw text without parsing it, unlike Brigadier.
     */
    public CommandEvent(String command, CommandSourceStack source) { parse = new ParseResults(new Reader(command), new Context(source)); }

    public ParseResults getParseResults() { return parse; }

    public void setCanceled(boolean canceled) { this.canceled = canceled; }

    public record ParseResults(Reader getReader, Context getContext) {}

    public record Reader(String getString) {}

    public record Context(CommandSourceStack getSource) {}
}
