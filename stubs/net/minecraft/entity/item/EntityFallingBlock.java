// Stand-in for Minecraft's net.minecraft.entity.item.EntityFallingBlock: a block that falls one block a tick.
package net.minecraft.entity.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity {

	public int field_145812_b;
	public boolean field_145809_g;
	private final IBlockState state;

	public EntityFallingBlock(World world, double x, double y, double z, IBlockState state) {
		super(world, x, y, z);
		this.state = state;
	}

	public void func_145806_a(boolean hurtEntities) { field_145809_g = hurtEntities; }

	public IBlockState func_175131_l() { return state; }

	/**
	 * Falls exactly one block a tick and always sets its state on landing; Minecraft accelerates
	 * it and can drop it as an item instead.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		BlockPos pos = func_180425_c();
		if (field_145812_b++ == 0) {
			field_70170_p.func_175698_g(pos);
		}
		if (field_70170_p.func_175623_d(pos.func_177977_b())) {
			field_70163_u--;
		} else {
			field_70170_p.func_175656_a(pos, state);
			func_70106_y();
		}
	}
}
