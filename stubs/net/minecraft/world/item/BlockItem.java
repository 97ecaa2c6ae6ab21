// Game stand-in: an item that places a block.
package net.minecraft.world.item;

public class BlockItem { }
