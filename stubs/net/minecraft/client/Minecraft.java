// Game stand-in: the client; it starts the mod as Fabric Loader does.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.HashMap;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

public class Minecraft {
    public final LocalPlayer player = new LocalPlayer();
    public final ClientLevel level = new ClientLevel();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public final Options options = new Options();
    public Object screen;

    public Minecraft() throws Exception {
        ClientTickEvents.END_CLIENT_TICK.clear();
        level.put(player.blockPosition().below(), new BlockItem());
        player.hands.put(InteractionHand.MAIN_HAND, new ItemStack(new BlockItem()));
        // Fabric Loader reads fabric.mod.json itself, but here a regex pulls the class name after
        // "client" and constructs it by reflection.
        String entrypoint = new String(Minecraft.class.getResourceAsStream("/fabric.mod.json").readAllBytes())
            .replaceAll("(?s).*\"client\"\\W*([\\w.]+).*", "$1");
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
    }

    public void tick() {
        // Only end-of-tick listeners run, then the player steps forward if ground lies ahead; the
        // game's tick does much more.
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this));
        BlockPos ahead = player.blockPosition().relative(player.getDirection());
        if (level.containsKey(ahead.below())) {
            player.pos = ahead;
        }
    }

    public static void main(String[] ticks) throws Exception {
        Minecraft client = new Minecraft();
        for (String tick : ticks) {
            if (tick.contains("b")) {
                KeyMapping.click(InputConstants.KEY_B);
            }
            client.options.keyUse.down = tick.contains("u");
            client.tick();
            System.out.println(tick + " " + client.player.pos + " " + client.player.chat);
        }
    }

    public static class ClientLevel extends HashMap<BlockPos, Object> {
        public BlockState getBlockState(BlockPos pos) { return new BlockState(get(pos)); }
    }

    public record BlockState(Object block) {
        public boolean isAir() { return block == null; }
    }

    public class MultiPlayerGameMode {
        public void useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
            level.putIfAbsent(hit.getBlockPos().relative(hit.getDirection()), player.getItemInHand(hand).getItem());
        }
    }

    public static class Options {
        public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, null);
    }
}
