// The example host: does the game's part for the mod on the stand-in world of stubs/.
import com.galrirel.blockgravity.BlockGravity;

import java.io.File;
import java.lang.reflect.Field;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ExampleHost {

	public static void main(String[] args) throws Exception {
		// Three sand on a bedrock block, braced in a corner of two bedrock walls.
		World world = new World();
		IBlockState bedrock = Block.func_149684_b("minecraft:bedrock").func_176203_a(0);
		for (int y = 0; y < 4; y++) {
			world.func_175656_a(new BlockPos(1, y, 0), bedrock);
			world.func_175656_a(new BlockPos(0, y, 1), bedrock);
			world.func_175656_a(new BlockPos(0, y, 0), y == 0 ? bedrock : Block.func_149684_b("minecraft:sand").func_176203_a(0));
		}
		load(new File(args.length > 0 ? args[0] : "run/config"));
		world.func_175698_g(new BlockPos(0, 0, 0));
		settle(world);
		for (int y = 3; y >= 0; y--) {
			System.out.println("0 " + y + " 0: " + world.func_180495_p(new BlockPos(0, y, 0)));
		}
	}

	/**
	 * Loads the mod as the host does: the server proxy, then preInit and init.
	 */
	public static void load(File configDir) throws Exception {
		Field proxy = BlockGravity.class.getField("proxy");
		proxy.set(null, Class.forName(proxy.getAnnotation(SidedProxy.class).serverSide()).newInstance());
		BlockGravity mod = new BlockGravity();
		mod.preInit(new FMLPreInitializationEvent(configDir));
		mod.init(new FMLInitializationEvent());
	}

	/**
	 * Ticks the world until no falling block is left.
	 */
	public static void settle(World world) {
		while (world.field_72996_f.stream().anyMatch(entity -> entity instanceof EntityFallingBlock)) {
			world.func_72939_s();
		}
	}
}
