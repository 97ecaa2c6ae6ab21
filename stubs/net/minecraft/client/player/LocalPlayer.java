// Game stand-in: the player.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class LocalPlayer {
    public final List<String> chat = new ArrayList<>();
    public final Map<InteractionHand, ItemStack> hands = new HashMap<>();
    public BlockPos pos = new BlockPos(0, 1, 0);
    public boolean onGround = true, spectator;

    public void sendSystemMessage(Component message) { chat.add(message.getString()); }
    public boolean isSpectator() { return spectator; }
    public boolean onGround() { return onGround; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    /**
     * Always NORTH here, while the game uses yaw.
     */
    public Direction getDirection() { return Direction.NORTH; }
    public BlockPos blockPosition() { return pos; }
    /**
     * Does nothing here, while the game animates the swing.
     */
    public void swing(InteractionHand hand) { }
}
