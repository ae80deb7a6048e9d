// Stand-in for Forge's net.minecraftforge.event.world.BlockEvent and the two events the mod takes.
package net.minecraftforge.event.world;

import java.util.EnumSet;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {

	private final World world;
	private final BlockPos pos;

	public BlockEvent(World world, BlockPos pos) {
		this.world = world;
		this.pos = pos;
	}

	public World getWorld() { return world; }

	public BlockPos getPos() { return pos; }

	public static class NeighborNotifyEvent extends BlockEvent {

		private final EnumSet<EnumFacing> notifiedSides;

		public NeighborNotifyEvent(World world, BlockPos pos, EnumSet<EnumFacing> notifiedSides) {
			super(world, pos);
			this.notifiedSides = notifiedSides;
		}

		public EnumSet<EnumFacing> getNotifiedSides() { return notifiedSides; }
	}

	/**
	 * Holds no player, hand or placed-against state; Forge's PlaceEvent carries all three.
	 */
	public static class PlaceEvent extends BlockEvent {

		public PlaceEvent(World world, BlockPos pos) { super(world, pos); }
	}
}
