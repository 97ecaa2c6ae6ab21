// Fabric API stand-in: end-of-tick listeners.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import net.minecraft.client.Minecraft;

public class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    public interface EndTick { void onEndTick(Minecraft client); }

    /**
     * Fabric events cannot be cleared, but this list can.
     */
    public static class Event extends ArrayList<EndTick> {
        public void register(EndTick listener) { add(listener); }
    }
}
