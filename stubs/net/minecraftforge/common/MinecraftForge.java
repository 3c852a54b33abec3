package net.minecraftforge.common;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;

/** Stands in for Forge: its game bus and mod loading. */
public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static void load(Class<?> modClass) throws ReflectiveOperationException {
        EventBus modBus = new EventBus();
        modClass.getConstructor().newInstance();
        // Scans only public nested classes and ignores modid and sides, unlike Forge.
        for (Class<?> nested : modClass.getClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : EVENT_BUS).register(nested);
        }
        modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().keyMappings));
    }
}
