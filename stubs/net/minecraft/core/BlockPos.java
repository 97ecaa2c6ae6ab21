// Game stand-in: a block position.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos below() { return relative(Direction.DOWN); }

    public BlockPos relative(Direction d) {
        return new BlockPos(getX + d.getStepX(), getY + d.getStepY(), getZ + d.getStepZ());
    }
}
