package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;

/** Stands in for the game's server world. */
public class ServerLevel {
    public static final String f_46428_ = "minecraft:overworld";
    private final MinecraftServer server;
    public long dayTime;
    public boolean raining;
    public boolean thundering;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    public void m_8615_(long time) { dayTime = time; }

    public boolean m_46471_() { return raining; }

    public boolean m_46470_() { return thundering; }

    /**
     * Ignores both durations, which the game keeps as weather timers.
     */
    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public MinecraftServer m_7654_() { return server; }
}
