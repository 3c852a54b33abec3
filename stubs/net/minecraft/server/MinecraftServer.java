package net.minecraft.server;

import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.TickEvent;

/** Stands in for the game's server. */
public class MinecraftServer {
    public final ServerLevel overworld = new ServerLevel(this);
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /**
     * Returns the overworld for any key.
     */
    public ServerLevel m_129880_(String key) { return overworld; }

    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /**
     * Only posts the event, while the game also runs the command.
     */
    public boolean runCommand(CommandSourceStack source, String command) {
        CommandEvent event = new CommandEvent(command, source);
        MinecraftForge.EVENT_BUS.post(event);
        return !event.canceled;
    }
}
