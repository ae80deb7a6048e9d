// Stand-in for Minecraft's net.minecraft.world.World: a server world, air until set, bedrock below y 0.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class World {

	private static final IBlockState AIR = Block.func_149684_b("minecraft:air").func_176203_a(0);
	private static final IBlockState BEDROCK = Block.func_149684_b("minecraft:bedrock").func_176203_a(0);
	private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public boolean field_72995_K;

	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = blocks.get(pos);
		// Below y 0 an unset position reads as bedrock; Minecraft reads air outside the build
		// height.
		return state != null ? state : pos.func_177956_o() < 0 ? BEDROCK : AIR;
	}

	public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == AIR.func_177230_c(); }

	public boolean isSideSolid(BlockPos pos, EnumFacing side) { return !func_175623_d(pos); }

	/**
	 * Posts the neighbour event and returns true even when the state is unchanged; Minecraft
	 * returns false then and notifies nothing.
	 */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		blocks.put(pos, state);
		MinecraftForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(this, pos, EnumSet.allOf(EnumFacing.class)));
		return true;
	}

	public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, AIR); }

	public boolean func_72838_d(Entity entity) { return field_72996_f.add(entity); }

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
		List<T> found = new ArrayList<T>();
		for (Entity e : field_72996_f) {
			if (type.isInstance(e) && e.field_70165_t >= box.field_72340_a && e.field_70165_t < box.field_72336_d
					&& e.field_70163_u >= box.field_72338_b && e.field_70163_u < box.field_72337_e
					&& e.field_70161_v >= box.field_72339_c && e.field_70161_v < box.field_72334_f) {
				found.add(type.cast(e));
			}
		}
		return found;
	}

	public void func_72939_s() {
		for (Entity e : new ArrayList<Entity>(field_72996_f)) {
			e.func_70071_h_();
		}
		for (Entity e : new ArrayList<Entity>(field_72996_f)) {
			if (e.field_70128_L) {
				field_72996_f.remove(e);
				e.onRemovedFromWorld();
			}
		}
	}

	/**
	 * Schedules nothing; Minecraft would tick the block after the delay.
	 */
	public void func_175684_a(BlockPos pos, Block block, int delay) {
	}

	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
	}
}
