/*
 * Adds a client-side bridging assist: while the use key is held on the ground with a block in
 * either hand, a block is placed in the empty space one step ahead, below the player's feet. Each
 * end-of-tick callback first consumes presses of the toggle key, then counts down the cooldown,
 * checks the preconditions, picks a hand and asks the game mode to use the item on a synthetic hit
 * against a solid neighbour of the target. The enabled flag and cooldown live on this instance and
 * change only inside the tick callback.
 */
package dev.norrenex.bedrockbridging;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class BedrockBridgingClient implements ClientModInitializer {
    public static final String MOD_ID = "bedrock_bridging";

    private static final KeyMapping.Category CATEGORY =
        KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "controls"));

    private static final KeyMapping TOGGLE_KEY =
        KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.bedrock_bridging.toggle",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_B,
            CATEGORY
        ));

    /**
     * Set after a click is sent; because the countdown runs before the check, a value of 2 allows
     * at most one click every two ticks.
     */
    private static final int PLACE_DELAY_TICKS = 2;

    private boolean enabled = true;
    private int placeDelay;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onEndClientTick);
    }

    private void onEndClientTick(Minecraft client) {
        // Drains every queued press, so two presses in one tick flip the flag twice and leave it
        // unchanged; toggling runs before the enabled check so the assist can be switched back on.
        while (TOGGLE_KEY.consumeClick()) {
            enabled = !enabled;
            if (client.player != null) {
                client.player.sendSystemMessage(Component.literal("Bedrock Bridging: " + (enabled ? "ON" : "OFF")));
            }
        }

        if (this.placeDelay > 0) {
            this.placeDelay--;
        }

        if (!this.enabled || this.placeDelay > 0) {
            return;
        }

        if (client.player == null || client.level == null || client.gameMode == null) {
            return;
        }

        if (client.screen != null) {
            return;
        }

        if (!client.options.keyUse.isDown()) {
            return;
        }

        LocalPlayer player = client.player;
        if (player.isSpectator()) {
            return;
        }

        if (!player.onGround()) {
            return;
        }

        InteractionHand blockHand = findBlockHand(player);
        if (blockHand == null) {
            return;
        }

        // Facing is snapped to one of four horizontal directions; standing at (10,64,5) facing
        // east gives target (11,63,5).
        Direction forward = player.getDirection();
        BlockPos target = player.blockPosition().below().relative(forward);
        if (!client.level.getBlockState(target).isAir()) {
            return;
        }

        // First clicks the side of the block behind the target (the one underfoot), then falls
        // back to the top of the block beneath the target; the cooldown starts whenever a click is
        // sent, whether or not a block appears.
        if (tryUseBlockOnFace(client, player, blockHand, target, forward)) {
            this.placeDelay = PLACE_DELAY_TICKS;
            return;
        }

        if (tryUseBlockOnFace(client, player, blockHand, target, Direction.UP)) {
            this.placeDelay = PLACE_DELAY_TICKS;
        }
    }

    /**
     * The main hand wins when both hands hold blocks; null means neither does.
     */
    private static InteractionHand findBlockHand(LocalPlayer player) {
        ItemStack main = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (!main.isEmpty() && main.getItem() instanceof BlockItem) {
            return InteractionHand.MAIN_HAND;
        }

        ItemStack off = player.getItemInHand(InteractionHand.OFF_HAND);
        if (!off.isEmpty() && off.getItem() instanceof BlockItem) {
            return InteractionHand.OFF_HAND;
        }

        return null;
    }

    private static boolean tryUseBlockOnFace(
        Minecraft client,
        LocalPlayer player,
        InteractionHand hand,
        BlockPos target,
        Direction clickedFace
    ) {
        // Support is the neighbour whose clickedFace touches the target: for east it is the block
        // to the west, for UP the block below; an air support sends no click.
        BlockPos support = target.relative(clickedFace.getOpposite());
        if (client.level == null || client.level.getBlockState(support).isAir()) {
            return false;
        }

        // Hit the center of the clicked face of the support block.
        Vec3 hitPosition = new Vec3(
            support.getX() + 0.5 + clickedFace.getStepX() * 0.5,
            support.getY() + 0.5 + clickedFace.getStepY() * 0.5,
            support.getZ() + 0.5 + clickedFace.getStepZ() * 0.5
        );

        BlockHitResult hitResult = new BlockHitResult(hitPosition, clickedFace, support, false);
        client.gameMode.useItemOn(player, hand, hitResult);
        player.swing(hand);
        return true;
    }
}
