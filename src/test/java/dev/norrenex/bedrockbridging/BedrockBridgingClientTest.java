/*
 * Checks, with the use key held, that the mod places a block north of the feet on alternate ticks,
 * reports each queued B press in chat, and places nothing while airborne or with a screen open.
 */
package dev.norrenex.bedrockbridging;

import static com.mojang.blaze3d.platform.InputConstants.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.*;
import net.minecraft.core.BlockPos;
import org.junit.Test;

public class BedrockBridgingClientTest {
    /**
     * setUp runs before the single tick, and the starting ground block makes a level size of 1
     * mean nothing was placed.
     */
    private static Minecraft tickedAfter(Consumer<Minecraft> setUp) throws Exception {
        Minecraft client = new Minecraft();
        client.options.keyUse.down = true;
        setUp.accept(client);
        client.tick();
        return client;
    }

    @Test
    public void placesAheadOfTheFeetEverySecondTick() throws Exception {
        Minecraft client = tickedAfter(c -> { });
        assertNotNull(client.level.get(new BlockPos(0, 0, -1)));
        // Tick one placed at z=-1 and moved the player onto it, so this tick adds nothing and the
        // next adds z=-2.
        client.tick();
        assertEquals(2, client.level.size());
        client.tick();
        assertEquals(3, client.level.size());
    }

    @Test
    public void eachQueuedPressOfBFlipsOnceAndOffPlacesNothing() throws Exception {
        Minecraft client = tickedAfter(c -> List.of(1, 2, 3).forEach(press -> KeyMapping.click(KEY_B)));
        String off = "Bedrock Bridging: OFF";
        assertEquals(List.of(off, "Bedrock Bridging: ON", off), client.player.chat);
        assertEquals(1, client.level.size());
    }

    @Test
    public void placesNothingInTheAirOrWithAScreenOpen() throws Exception {
        assertEquals(1, tickedAfter(c -> c.player.onGround = false).level.size());
        assertEquals(1, tickedAfter(c -> c.screen = "").level.size());
    }
}
