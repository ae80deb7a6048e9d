/*
 * A falling-block entity that clears its source block once, when field_145812_b is 1 and the
 * world's field_72995_K flag is false. It then re-examines its own position and every neighbour
 * through BlockHandler.CheckPos, so loosened blocks follow it down. When it is removed from the
 * world, it checks its position again.
 */
package com.galrirel.blockgravity.blocks;

import com.galrirel.blockgravity.BlockHandler;

import java.util.ArrayList;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CustomFallingBlock extends EntityFallingBlock {

	

	public CustomFallingBlock(World worldIn, BlockPos pos, IBlockState blockState) {
		// Centres the entity horizontally on the block. The y coordinate is not offset.
		super(worldIn, pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, blockState);
	}
	@Override
	public void func_70071_h_()
    {        
        if (this.field_145812_b == 1)
        {
            if ( !this.field_70170_p.field_72995_K)
            {
            	BlockPos originalPos = new BlockPos(field_70169_q,field_70167_r,field_70166_s);
               this.field_70170_p.func_175698_g(originalPos);
               // One list is shared by all the checks below, so a block dropped by one check is
               // not dropped again by another.
               ArrayList<BlockPos> list = new ArrayList<BlockPos>();
               BlockHandler.CheckPos(this.field_70170_p,func_180425_c(),list);
               for (int i = 0; i < EnumFacing.field_82609_l.length; i++) {
            	   BlockHandler.CheckPos(this.field_70170_p,func_180425_c().func_177972_a(EnumFacing.field_82609_l[i]),list);
               }
            }
        }

        super.func_70071_h_();
    }
    /**
     * Only sets field_70128_L and does not call the superclass version.
     */
    public void func_70106_y(){
				if (!this.field_70128_L){
					this.field_70128_L = true;}
			}
    @Override
    public void onRemovedFromWorld(){
        // Rechecks the current position with a fresh list before the superclass removal runs.
        if (!this.field_70170_p.field_72995_K)
            BlockHandler.CheckPos(this.field_70170_p,func_180425_c(),new ArrayList<BlockPos>());
    	super.onRemovedFromWorld();

    }
}
