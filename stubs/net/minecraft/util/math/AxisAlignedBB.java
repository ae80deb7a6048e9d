// Stand-in for Minecraft's net.minecraft.util.math.AxisAlignedBB: the box between two corners.
package net.minecraft.util.math;

public class AxisAlignedBB {

	public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	/**
	 * Keeps the corners as given; Minecraft sorts each axis.
	 */
	public AxisAlignedBB(BlockPos min, BlockPos max) {
		field_72340_a = min.func_177958_n();
		field_72338_b = min.func_177956_o();
		field_72339_c = min.func_177952_p();
		field_72336_d = max.func_177958_n();
		field_72337_e = max.func_177956_o();
		field_72334_f = max.func_177952_p();
	}
}
