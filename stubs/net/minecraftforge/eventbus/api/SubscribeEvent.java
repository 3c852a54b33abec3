package net.minecraftforge.eventbus.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stands in for Forge's mark of an event handler. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {}
