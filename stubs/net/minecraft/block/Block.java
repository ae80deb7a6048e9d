// Stand-in for Minecraft's net.minecraft.block.Block: a registry of named blocks, 16 states each.
package net.minecraft.block;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {

	private static final Map<String, Block> REGISTRY = new HashMap<String, Block>();
	static {
		// Only these blocks exist here, and any other name gives null; Minecraft registers every
		// vanilla block.
		for (String name : ("air bedrock stone grass dirt cobblestone sand gravel netherrack soul_sand fence spruce_fence"
				+ " birch_fence jungle_fence dark_oak_fence acacia_fence nether_brick_fence").split(" ")) {
			REGISTRY.put("minecraft:" + name, new Block("minecraft:" + name));
		}
	}
	private final String name;
	private final IBlockState[] states = new IBlockState[16];

	private Block(String name) {
		this.name = name;
		for (int i = 0; i < states.length; i++) {
			final String text = i == 0 ? name : name + ":" + i;
			states[i] = new IBlockState() {
				public Block func_177230_c() { return Block.this; }
				public String toString() { return text; }
			};
		}
	}

	public static Block func_149684_b(String name) { return REGISTRY.get(name); }

	public IBlockState func_176203_a(int meta) { return states[meta]; }

	public int func_176201_c(IBlockState state) { return Arrays.asList(states).indexOf(state); }

	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity) { return new SoundType(); }

	public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
		world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
	}

	/**
	 * Drops one of this block at the state's meta and ignores fortune; Minecraft asks the block
	 * which item and count to drop.
	 */
	public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
		func_180635_a(world, pos, new ItemStack(this, 1, func_176201_c(state)));
	}

	public String toString() { return name; }
}
