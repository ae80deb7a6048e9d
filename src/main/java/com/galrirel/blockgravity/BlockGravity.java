/*
 * Holds the mod's shared static block tables and wires up start-up. The pre-init handler records
 * the configuration directory. The init handler then reads fragileblocks.cfg from that directory,
 * which fills the tables below, runs BlockSets.InitBlockSets, and registers a FallingBlockListener
 * on the Forge event bus. init depends on preInit having run first, because configDir is null
 * until then.
 */
package com.galrirel.blockgravity;

import com.galrirel.blockgravity.config.ConfigHandler;
import com.galrirel.blockgravity.events.handlers.FallingBlockListener;
import com.galrirel.blockgravity.init.BlockSets;
import com.galrirel.blockgravity.proxy.CommonProxy;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = "blockgravity", name = "ExampleMaker's Fragile Blocks", version = "2.0.1", dependencies = "", acceptedMinecraftVersions = "[1.12.2]")
public class BlockGravity {

	/**
	 * Forge injects the client or server proxy class named here into this field, depending on the
	 * running side.
	 */
	@SidedProxy(clientSide = "com.galrirel.blockgravity.proxy.ClientProxy", serverSide = "com.galrirel.blockgravity.proxy.ServerProxy")
	public static CommonProxy proxy;
	public static Logger LOG = LogManager.getLogger();
	public static File configDir;
	
	//caveInsBlocks - list of blocks that will be affected by cave ins
	public static HashMap<IBlockState,Float> caveInsBlocks = new HashMap<IBlockState,Float>();
	/**
	 * Maps a support block to its maximum support height. ConfigHandler fills it from supportBeams
	 * entries and uses 3 when no height is given.
	 */
	public static HashMap<Block,Integer> supportBeams = new HashMap<Block,Integer>();
	/**
	 * Keyed by exact block state. dropBlock swaps a block to its mapped state before the block
	 * starts to fall.
	 */
	public static HashMap<IBlockState,IBlockState> fracturingBlocksReplacement = new HashMap<IBlockState,IBlockState>();
	/**
	 * Exact states, meaning block plus metadata, that cannot stand unsupported. CheckPos makes
	 * these fall or slide.
	 */
	public static HashSet <IBlockState> softBlocks = new HashSet<IBlockState>();
	
	public static HashSet<Block> nonSolidBlockSet = new HashSet<Block>();
	

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		configDir = event.getModConfigurationDirectory();
	}

	

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		ConfigHandler.init(new File(configDir, "fragileblocks.cfg"));
		BlockSets.InitBlockSets();
		MinecraftForge.EVENT_BUS.register(new FallingBlockListener());
	}
	
}
