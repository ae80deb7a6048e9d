package com.galrirel.blockgravity.init;

import com.galrirel.blockgravity.BlockGravity;

import net.minecraft.block.state.IBlockState;

public class BlockSets {

	/**
	 * Fills nonSolidBlockSet with the blocks that gravity can move: those of every soft and cave-in
	 * state. It reads the config's collections, so it runs after the config.
	 */
	public static void InitBlockSets() {
		for (IBlockState state : BlockGravity.softBlocks) {
			BlockGravity.nonSolidBlockSet.add(state.func_177230_c());
		}
		for (IBlockState state : BlockGravity.caveInsBlocks.keySet()) {
			BlockGravity.nonSolidBlockSet.add(state.func_177230_c());
		}
	}
}
