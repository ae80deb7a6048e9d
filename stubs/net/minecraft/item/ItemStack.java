// Stand-in for Minecraft's net.minecraft.item.ItemStack: a count of a block with its meta.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {

	private final Block block;
	private final int count, meta;

	public ItemStack(Block block, int count, int meta) {
		this.block = block;
		this.count = count;
		this.meta = meta;
	}

	public String toString() { return count + "x" + block + "@" + meta; }
}
