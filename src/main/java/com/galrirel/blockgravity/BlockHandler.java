/*
 * Moves loose blocks in the world. CheckPos decides whether the block at a position is harvested,
 * falls or slides. dropBlock turns a block into a CustomFallingBlock entity and then rechecks its
 * neighbours, so the two methods call each other. They share one checkedBlocks list, so a position
 * spawns at most one falling entity per list. GetFreeNeighbourPos and checkTowerBlocks inspect the
 * four horizontal sides of a position to pick a slide target and to count support.
 */
package com.galrirel.blockgravity;

import com.galrirel.blockgravity.blocks.CustomFallingBlock;
import com.galrirel.blockgravity.config.ConfigHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockHandler {

	private static Random rand = new Random();

	public static void CheckPos(World world, BlockPos pos, List<BlockPos> checkedBlocks) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		// Harvest path: a cave-in block with no neighbour that fails world.func_175623_d becomes a
		// one-item ItemStack of the same block and is removed, which ends the check.
		if (ConfigHandler.EnableStoneGathering && BlockGravity.caveInsBlocks.containsKey(state)) {
			boolean freedUp = true;
			for (int i = 0; i < EnumFacing.field_82609_l.length; i++) {
				if (!world.func_175623_d(pos.func_177972_a(EnumFacing.field_82609_l[i]))) {
					freedUp = false;
					break;
				}
			}
			if (freedUp) {
				Block.func_180635_a(world, pos, new ItemStack(block, 1, block.func_176201_c(state)));
				world.func_175698_g(pos);
				return;
			}
		}
		// A soft block whose block beneath has no solid top face falls at once.
		if (BlockGravity.softBlocks.contains(state)) {
			if (!world.isSideSolid(pos.func_177977_b(), EnumFacing.UP)) {
				dropBlock(world, pos,checkedBlocks);
				return;
			} else {
				// A soft block on solid ground stays put when 2 or more of its side neighbours are
				// solid toward it, or when all 4 of the block beneath's are. Otherwise it slides
				// toward the side with the longest drop, unless that side is solid toward it.
				if (checkTowerBlocks(world, pos) >= 2 || checkTowerBlocks(world, pos.func_177977_b()) >= 4) {
					return;
				} else {
					// The slide target is picked beside the block beneath and then shifted up a
					// level, so it sits beside this block.
					BlockPos slidePos = GetFreeNeighbourPos(world, pos.func_177977_b());
					if (slidePos != null) {
						slidePos = slidePos.func_177984_a(); // Adjust that we are going
												// under
						for (int i = 0; i < EnumFacing.field_82609_l.length; i++) {
							if (slidePos.func_177972_a(EnumFacing.field_82609_l[i]).equals(pos) && world.isSideSolid(slidePos, EnumFacing.field_82609_l[i])) {
								return;
							}
						}
						// Whatever occupies the target is passed to its own func_176226_b before
						// it is overwritten.
						if (!world.func_175623_d(slidePos)) {
							world.func_180495_p(slidePos).func_177230_c().func_176226_b(world, slidePos,
									world.func_180495_p(slidePos), 0);
						}
						// The order matters here. The old position is cleared and the state is
						// written at the target before dropBlock reads it back from the world to
						// build the entity. The position above is then rechecked, because it may
						// have lost its support.
						world.func_175698_g(pos);
						world.func_175656_a(slidePos, state);
						dropBlock(world,slidePos,checkedBlocks);
						CheckPos(world,pos.func_177984_a(),checkedBlocks);
					}
				}
			}

		}
	}
	/**
	 * Returns null when all four horizontal neighbours present a solid face toward pos. Otherwise
	 * it returns the open neighbour with the deepest run of air, counted from the neighbour itself
	 * and capped at 5. Ties keep the first one in north, east, south, west order. Example: if east
	 * gives 2 and west gives 5, west is returned.
	 */
	public static BlockPos GetFreeNeighbourPos(World world, BlockPos pos) {
		List<BlockPos> tempBlocks = new ArrayList<BlockPos>();
		if (!world.isSideSolid(pos.func_177978_c(),EnumFacing.SOUTH)) {
			tempBlocks.add(pos.func_177978_c());
		}
		if (!world.isSideSolid(pos.func_177974_f(),EnumFacing.WEST)) {
			tempBlocks.add(pos.func_177974_f());
		}
		if (!world.isSideSolid(pos.func_177968_d(),EnumFacing.NORTH)) {
			tempBlocks.add(pos.func_177968_d());
		}
		if (!world.isSideSolid(pos.func_177976_e(),EnumFacing.EAST)) {
			tempBlocks.add(pos.func_177976_e());
		}
		if (tempBlocks.size() > 0) {
			// Starting at -1 means the first candidate is always taken, even when its own cell is
			// not air (y = 0).
			int longestDrop = -1;
			BlockPos longestDropPos = tempBlocks.get(0);
			for (int i = 0; i < tempBlocks.size(); i++) {
				BlockPos tempPos = tempBlocks.get(i);
				int y = 0;
				// CHECK AND SEE HOW FAR THIS BLOCK CAN DROP DOWN (UP TO 5 SPACES)
				while (world.func_175623_d(tempPos.func_177982_a(0, -y, 0)) && y < 5) {
					y++;
				}
				if (y > longestDrop) {
					longestDrop = y;
					longestDropPos = tempPos;
				}
			}
			return longestDropPos;
		}
		return null;

	}

	/**
	 * Counts the horizontal neighbours, 0 to 4, whose face toward pos is solid. CheckPos treats 2
	 * around the block, or 4 around the block beneath, as enough to hold a soft block.
	 */
	public static int checkTowerBlocks(World world, BlockPos pos) {
		int neighbourBlocks = 0;
		if (world.isSideSolid(pos.func_177974_f(),EnumFacing.WEST)) {
			neighbourBlocks++;
		}
		if (world.isSideSolid(pos.func_177976_e(),EnumFacing.EAST)) {
			neighbourBlocks++;
		}
		if (world.isSideSolid(pos.func_177978_c(),EnumFacing.SOUTH)) {
			neighbourBlocks++;
		}
		if (world.isSideSolid(pos.func_177968_d(),EnumFacing.NORTH)) {
			neighbourBlocks++;
		}
		return neighbourBlocks;
	}

	/**
	 * Returns true only when it spawned a falling entity.
	 */
	public static boolean dropBlock(World world, BlockPos pos, List<BlockPos> checkedBlocks) {
		Block block = world.func_180495_p(pos).func_177230_c();
		IBlockState state = world.func_180495_p(pos);
		if (!checkedBlocks.contains(pos)) {
			// If a CustomFallingBlock already occupies this cell, the block and 60 are passed to
			// func_175684_a and false is returned. The position is left unmarked, so a later call
			// can still drop it.
			if (!world.func_72872_a(CustomFallingBlock.class, new AxisAlignedBB(pos, pos.func_177982_a(1, 1, 1)))
					.isEmpty()) {
				world.func_175684_a(pos, block, 60);
				return false;
			}
			// The replacement is written before the entity is built, so the entity carries the
			// replacement state. With the default settings, stone falls as cobblestone.
			if (BlockGravity.fracturingBlocksReplacement.containsKey(state)) {
				world.func_175656_a(pos, BlockGravity.fracturingBlocksReplacement.get(state));
			}
			EntityFallingBlock fallingBlock = new CustomFallingBlock(world, pos, world.func_180495_p(pos));
			fallingBlock.func_145806_a(ConfigHandler.GravityBlocksHurt);
			world.func_72838_d(fallingBlock);
			// Marking the position before the neighbour loop stops the mutual recursion with
			// CheckPos from dropping this position again.
			checkedBlocks.add(pos);
			if (!world.field_72995_K) {
				SoundType soundType = world.func_180495_p(pos).func_177230_c().getSoundType(world.func_180495_p(pos), world, pos, fallingBlock);
				world.func_184133_a(null, pos, soundType.func_185844_d(), SoundCategory.BLOCKS, 1f, 1f);
			}
			// Each neighbour not yet in checkedBlocks is re-examined, which is how one fall can
			// cascade through a pile.
			for (int i = 0; i < EnumFacing.field_82609_l.length; i++) {
				if (!checkedBlocks.contains(pos.func_177972_a(EnumFacing.field_82609_l[i])))
					CheckPos(world, pos.func_177972_a(EnumFacing.field_82609_l[i]),checkedBlocks);
			}
			
			return true;
		} else {
			return false;
		}
	}

}
