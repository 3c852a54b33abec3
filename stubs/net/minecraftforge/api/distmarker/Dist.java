package net.minecraftforge.api.distmarker;

/** Stands in for Forge's sides. */
public enum Dist { CLIENT }
