package net.minecraftforge.client.event;

import java.util.List;
import net.minecraft.client.KeyMapping;

/** Stands in for Forge's key-mapping registration. */
public record RegisterKeyMappingsEvent(List<KeyMapping> keyMappings) {
    public void register(KeyMapping mapping) { keyMappings.add(mapping); }
}
