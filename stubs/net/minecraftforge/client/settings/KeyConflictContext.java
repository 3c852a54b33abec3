package net.minecraftforge.client.settings;

/** Stands in for Forge's key conflict contexts. */
public enum KeyConflictContext { IN_GAME }
