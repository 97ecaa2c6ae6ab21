// Game stand-in: what a hand holds.
package net.minecraft.world.item;

public record ItemStack(Object getItem) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public boolean isEmpty() { return getItem == null; }
}
