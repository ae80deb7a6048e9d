package com.galrirel.blockgravity.events.handlers;

import com.galrirel.blockgravity.BlockGravity;
import com.galrirel.blockgravity.BlockHandler;
import com.galrirel.blockgravity.config.ConfigHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class FallingBlockListener {

	private static Random rand = new Random();

	/**
	 * Checks the neighbours of a changed block, never the changed position itself: dropBlock's own
	 * func_175656_a would then start a second fall of the same block.
	 */
	@SubscribeEvent
	public void onNeighborNotify(BlockEvent.NeighborNotifyEvent event) {
		World world = event.getWorld();
		if (world.field_72995_K) {
			return;
		}
		List<BlockPos> checkedBlocks = new ArrayList<BlockPos>();
		for (EnumFacing side : event.getNotifiedSides()) {
			BlockPos pos = event.getPos().func_177972_a(side);
			if (!BlockGravity.nonSolidBlockSet.contains(world.func_180495_p(pos).func_177230_c())) {
				continue;
			}
			BlockHandler.CheckPos(world, pos, checkedBlocks);
			IBlockState state = world.func_180495_p(pos);
			if (BlockGravity.caveInsBlocks.containsKey(state) && ConfigHandler.EnableCaveIns
					&& !world.isSideSolid(pos.func_177977_b(), EnumFacing.UP)
					&& rand.nextFloat() < BlockGravity.caveInsBlocks.get(state) && !isSupported(world, pos)) {
				BlockHandler.dropBlock(world, pos, checkedBlocks);
			}
		}
	}

	@SubscribeEvent
	public void onPlace(BlockEvent.PlaceEvent event) {
		if (!event.getWorld().field_72995_K) {
			BlockHandler.CheckPos(event.getWorld(), event.getPos(), new ArrayList<BlockPos>());
		}
	}

	/**
	 * A support beam holds pos when it stands at most its max support height below pos and at most
	 * CaveInProtectionRange from it on x and on z.
	 */
	public static boolean isSupported(World world, BlockPos pos) {
		int range = ConfigHandler.CaveInProtectionRange;
		int maxHeight = 0;
		for (int height : BlockGravity.supportBeams.values()) {
			maxHeight = Math.max(maxHeight, height);
		}
		for (int x = -range; x <= range; x++) {
			for (int z = -range; z <= range; z++) {
				for (int y = 1; y <= maxHeight; y++) {
					Integer height = BlockGravity.supportBeams.get(world.func_180495_p(pos.func_177982_a(x, -y, z)).func_177230_c());
					if (height != null && y <= height) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
