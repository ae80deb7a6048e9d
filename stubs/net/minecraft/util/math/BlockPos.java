// Stand-in for Minecraft's net.minecraft.util.math.BlockPos: the whole coordinates of a block.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos {

	private final int x, y, z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos(double x, double y, double z) {
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int func_177958_n() { return x; }

	public int func_177956_o() { return y; }

	public int func_177952_p() { return z; }

	public BlockPos func_177982_a(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

	public BlockPos func_177972_a(EnumFacing side) { return func_177982_a(side.func_82601_c(), side.func_96559_d(), side.func_82599_e()); }

	public BlockPos func_177984_a() { return func_177972_a(EnumFacing.UP); }

	public BlockPos func_177977_b() { return func_177972_a(EnumFacing.DOWN); }

	public BlockPos func_177978_c() { return func_177972_a(EnumFacing.NORTH); }

	public BlockPos func_177968_d() { return func_177972_a(EnumFacing.SOUTH); }

	public BlockPos func_177976_e() { return func_177972_a(EnumFacing.WEST); }

	public BlockPos func_177974_f() { return func_177972_a(EnumFacing.EAST); }

	/**
	 * Equal only to a BlockPos; Minecraft inherits Vec3i's equals, which matches any Vec3i with
	 * the same coordinates.
	 */
	public boolean equals(Object o) {
		return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
	}

	public int hashCode() { return (y * 31 + z) * 31 + x; }
}
