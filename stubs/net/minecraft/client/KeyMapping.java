package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

/** Stands in for the game's key mapping. */
public class KeyMapping {
    private final int key;
    private int clicks;

    /**
     * Drops the name and category, which the game keeps.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) { this.key = key; }

    public void press(int key) { if (key == this.key) clicks++; }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
