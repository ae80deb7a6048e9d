// Each job of the mod, loaded once (the event bus is static) as the example host joins it.
import static org.junit.Assert.*;

import com.galrirel.blockgravity.BlockGravity;
import com.galrirel.blockgravity.BlockHandler;
import com.galrirel.blockgravity.blocks.CustomFallingBlock;
import com.galrirel.blockgravity.config.ConfigHandler;
import com.galrirel.blockgravity.init.BlockSets;
import com.galrirel.blockgravity.proxy.ServerProxy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlockGravityTest {

	/**
	 * As a class rule it exists before loadMod runs; its root is the config directory both for the
	 * mod and for user.cfg.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The size of nonSolidBlockSet right after the mod loads, taken before any loadConfig clears
	 * and refills it.
	 */
	private static int loadedBlocks;
	private World world = new World();

	@BeforeClass
	public static void loadMod() throws Exception {
		ExampleHost.load(folder.getRoot());
		loadedBlocks = BlockGravity.nonSolidBlockSet.size();
	}

	@After
	public void restoreDefaults() throws IOException {
		// With no lines, user.cfg is empty, so every setting falls back to its default.
		loadConfig();
	}

	// Loads the config anew from these lines; the defaults fill in the rest.
	private static void loadConfig(String... lines) throws IOException {
		File file = new File(folder.getRoot(), "user.cfg");
		Files.write(file.toPath(), Arrays.asList(lines));
		// Every collection is emptied before the reload so nothing from an earlier config stays
		// behind.
		BlockGravity.softBlocks.clear();
		BlockGravity.caveInsBlocks.clear();
		BlockGravity.supportBeams.clear();
		BlockGravity.fracturingBlocksReplacement.clear();
		BlockGravity.nonSolidBlockSet.clear();
		ConfigHandler.init(file);
		BlockSets.InitBlockSets();
	}

	private void set(int x, int y, int z, String name) {
		String[] parts = name.split(":");
		// A name such as "stone:5" picks meta 5 and a bare name picks 0; each set posts a
		// NeighborNotifyEvent, so the mod reacts to every set.
		world.func_175656_a(new BlockPos(x, y, z), Block.func_149684_b("minecraft:" + parts[0]).func_176203_a(parts.length > 1 ? Integer.parseInt(parts[1]) : 0));
	}

	private String get(int x, int y, int z) {
		// Drops the ten-character "minecraft:" prefix, so minecraft:stone:5 reads as stone:5.
		return world.func_180495_p(new BlockPos(x, y, z)).toString().substring(10);
	}

	private void place(int x, int y, int z, String name) {
		set(x, y, z, name);
		// The PlaceEvent makes the mod check the placed position itself, which the neighbour
		// notice from set never does.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(world, new BlockPos(x, y, z)));
	}

	@Test
	public void loadingWritesTheDefaultConfigAndBuildsTheBlockSets() throws IOException {
		assertTrue(BlockGravity.proxy instanceof ServerProxy);
		assertTrue(Files.readAllLines(new File(folder.getRoot(), "fragileblocks.cfg").toPath()).contains("supportBeamRange=4"));
		assertEquals(8, loadedBlocks);
	}

	@Test
	public void aUsersConfigIsHonoured() throws IOException {
		loadConfig("softBlocks=minecraft:dirt:2", "caveInBlocks=minecraft:netherrack", "supportBeams=minecraft:fence",
				"replacementBlocks=minecraft:sand,minecraft:gravel:1", "supportBeamRange=20");
		// Entries with no number take chance 0.0 and height 3, as the expected text shows.
		assertEquals("[minecraft:dirt:2] {minecraft:netherrack=0.0} {minecraft:fence=3} {minecraft:sand=minecraft:gravel:1}",
				BlockGravity.softBlocks + " " + BlockGravity.caveInsBlocks + " " + BlockGravity.supportBeams + " "
						+ BlockGravity.fracturingBlocksReplacement);
		// 20 is clamped to the max that ConfigHandler passes to getInt.
		assertEquals(16, ConfigHandler.CaveInProtectionRange);
	}

	@Test
	public void aMalformedConfigEntryAbortsTheLoad() {
		// After each throw the collections hold whatever the failed load got to, until @After
		// reloads the defaults.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> loadConfig("softBlocks=sand"));
		assertThrows(NumberFormatException.class, () -> loadConfig("softBlocks=minecraft:dirt:coarse"));
	}

	@Test
	public void softBlocksFallAndTheBlocksAboveFollow() {
		// The walls at x 1 and z 1 mirror the braced corner of the example host.
		for (int y = 0; y < 3; y++) {
			set(1, y, 0, "bedrock");
			set(0, y, 1, "bedrock");
		}
		set(0, 0, 0, "bedrock");
		set(0, 1, 0, "sand");
		set(0, 2, 0, "gravel");
		// Removing the base notifies the sand above it, and the sand's entity clears y 1 on its
		// first tick, which in turn notifies the gravel.
		world.func_175698_g(new BlockPos(0, 0, 0));
		ExampleHost.settle(world);
		// The stub world reads bedrock below y 0, so the sand stops at y 0.
		assertEquals("sand gravel air", get(0, 0, 0) + " " + get(0, 1, 0) + " " + get(0, 2, 0));
	}

	@Test
	public void aPlacedSoftBlockSlidesToTheLongestDropUnlessBraced() {
		set(0, 0, 0, "bedrock");
		// Opens a two-deep hole beside the bedrock: (1,0,0) is air already, and the stub reads
		// bedrock below y 0 unless it is set.
		world.func_175698_g(new BlockPos(1, -1, 0));
		place(0, 1, 0, "dirt");
		ExampleHost.settle(world);
		// The dirt left its spot and ended at the bottom of the hole, the longest drop.
		assertEquals("air dirt", get(0, 1, 0) + " " + get(1, -1, 0));
		set(0, 1, 1, "bedrock");
		set(-1, 1, 0, "bedrock");
		place(0, 1, 0, "dirt");
		ExampleHost.settle(world);
		assertEquals("dirt", get(0, 1, 0));
		set(0, 1, -1, "bedrock");
		// Each removal notifies the dirt beside it, yet with bedrock still at z -1 the dirt stays.
		world.func_175698_g(new BlockPos(0, 1, 1));
		world.func_175698_g(new BlockPos(-1, 1, 0));
		assertEquals("dirt bedrock", get(0, 1, 0) + " " + get(0, 1, -1));
	}

	@Test
	public void aFallingBlockTakesItsReplacementState() {
		set(0, 2, 0, "grass");
		set(1, 2, 0, "bedrock");
		// The grass fell only once bedrock was set beside it, since setting the grass checks only
		// its neighbours; it lands at y 0 as dirt.
		ExampleHost.settle(world);
		assertEquals("dirt air", get(0, 0, 0) + " " + get(0, 2, 0));
	}

	@Test
	public void caveInsFallWithTheirChanceUnlessABeamHoldsThem() throws IOException {
		// Stone always caves in and stone:1 never does; fence holds up to 2 blocks below, and
		// spruce_fence takes the default height 3, so isSupported searches 3 deep.
		loadConfig("caveInBlocks=minecraft:stone,1.0;minecraft:stone:1,0", "supportBeams=minecraft:fence,2;minecraft:spruce_fence");
		// The fence is 2 below and 4 off on both x and z, within range 4 and its height 2, so it
		// holds the stone.
		assertEquals("stone", caveIn("stone", 4, 1, -4));
		// x 5 is past range 4, so nothing holds the stone and chance 1.0 drops it.
		assertEquals("air", caveIn("stone", 5, 1, 0));
		// The fence is straight below but 3 deep, past its height of 2.
		assertEquals("air", caveIn("stone", 0, 0, 0));
		// Chance 0 never passes rand.nextFloat() < 0, so the stone stays although nothing holds
		// it.
		assertEquals("stone:1", caveIn("stone:1", 5, 1, 0));
		loadConfig("caveInBlocks=minecraft:stone,1.0", "enableCaveIns=false");
		// With cave-ins off, the unheld stone stays.
		assertEquals("stone", caveIn("stone", 5, 1, 0));
	}

	// Hangs a cave-in block at y 3 over a drop, a fence at x y z, and sets the block above: what stays?
	private String caveIn(String name, int x, int y, int z) {
		// A fresh world for each case, so blocks and falling entities from the last case cannot
		// interfere.
		world = new World();
		set(x, y, z, "fence");
		set(0, 3, 0, name);
		set(0, 4, 0, "bedrock");
		ExampleHost.settle(world);
		return get(0, 3, 0);
	}

	@Test
	public void anExposedCaveInBlockIsGatheredWhenStoneGatheringIsOn() throws IOException {
		set(0, 3, 0, "stone:5");
		world.func_175698_g(new BlockPos(0, 4, 0));
		// The item text is count x block @ meta from the stub's ItemStack; it is entity 0 because
		// the world is fresh.
		assertEquals("air 1xminecraft:stone@5", get(0, 3, 0) + " " + ((EntityItem) world.field_72996_f.get(0)).func_92059_d());
		loadConfig("enableStoneGathering=false", "enableCaveIns=false");
		set(0, 3, 0, "stone:5");
		world.func_175698_g(new BlockPos(0, 4, 0));
		assertEquals("stone:5", get(0, 3, 0));
	}

	@Test
	public void fallingBlocksHurtAsTheConfigSays() throws IOException {
		set(0, 2, 0, "sand");
		set(1, 2, 0, "bedrock");
		loadConfig("gravityBlocksHurt=false");
		set(0, 2, 2, "sand");
		set(1, 2, 2, "bedrock");
		// Nothing ticks, so both falls are still listed in the order they began: the first under
		// the default config, the second after hurting was turned off.
		assertTrue(((EntityFallingBlock) world.field_72996_f.get(0)).field_145809_g);
		assertFalse(((EntityFallingBlock) world.field_72996_f.get(1)).field_145809_g);
	}

	@Test
	public void dropBlockStartsOneFallAPosition() {
		set(0, 2, 0, "sand");
		assertTrue(BlockHandler.dropBlock(world, new BlockPos(0, 2, 0), new ArrayList<BlockPos>()));
		// The first fall has not ticked yet, so the sand is still in place, yet the second call
		// starts no fall.
		assertFalse(BlockHandler.dropBlock(world, new BlockPos(0, 2, 0), new ArrayList<BlockPos>()));
		assertEquals(1, world.field_72996_f.size());
	}

	@Test
	public void aClientWorldLeavesBlocksAlone() {
		// With this flag set, both FallingBlockListener handlers return at once.
		world.field_72995_K = true;
		place(0, 2, 0, "sand");
		set(1, 2, 0, "bedrock");
		assertTrue(world.field_72996_f.isEmpty());
		// Spawned on the unmoved sand at y 2; the expected sand at y 3 shows it landed there
		// rather than vanishing.
		world.func_72838_d(new CustomFallingBlock(world, new BlockPos(0, 3, 0), world.func_180495_p(new BlockPos(0, 2, 0))));
		ExampleHost.settle(world);
		assertEquals("sand", get(0, 3, 0));
	}
}
