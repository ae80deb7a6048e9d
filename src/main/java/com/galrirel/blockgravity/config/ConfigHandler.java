/*
 * Loads the mod's Forge Configuration file and copies its settings into the static flags here and
 * into BlockGravity's shared block tables. init must run before syncConfig, because syncConfig
 * reads through the config field. syncConfig writes defaults for any missing keys and saves the
 * file at the end. Block entries are written as mod:name with an optional :meta part, and some
 * carry a value after a comma.
 */
package com.galrirel.blockgravity.config;

import com.galrirel.blockgravity.BlockGravity;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraftforge.common.config.Configuration;

public class ConfigHandler {

	public static Configuration config;
	public static boolean GravityBlocksHurt;
	public static boolean SilkPreventsGravity;
	public static boolean EnableStoneGathering;
	public static boolean EnableCaveIns;
	/**
	 * Read from the supportBeamRange key, kept by Forge within 1 to 16, and defaulting to 4.
	 */
	public static int CaveInProtectionRange;

	/**
	 * Create or load config file
	 * Just sets the config variables up in syncConfig
	 * @param file the gravity blocks config
	 */
	public static void init(File file) {
		config = new Configuration(file);
		syncConfig();
	}
	
	/**
	 * Initializes all the configs and and default configs and values
	 * And gets the values from the config and places it into BlockGravity
	 * 
	 */
	public static void syncConfig() {
		String category = "Gravity Blocks";
		GravityBlocksHurt = config.getBoolean("gravityBlocksHurt", category, true,
				"Falling blocks hurt players");
		EnableStoneGathering = config.getBoolean("enableStoneGathering", category, true,
				"Cave-in blocks can be silk-touch harvested by exposing every 6 side of it");
		EnableCaveIns = config.getBoolean("enableCaveIns", category, true,
				"If cave-ins should happen or not");
		CaveInProtectionRange = config.getInt("supportBeamRange", category, 4, 1, 16, "Effective Range of Support Beams");
		
		String[] softBlocks = config.getStringList("softBlocks", category, new String[] {
				"minecraft:sand", 
				"minecraft:dirt",
				"minecraft:dirt:1", //COARSE DIRT
				"minecraft:dirt:2",
				"minecraft:grass",
				"minecraft:gravel",
				"minecraft:soul_sand",
				"minecraft:cobblestone"
		}, "List of blocks that can't be stacked, like dirt or sand (blockname)");
		// Entries are added to the shared set without clearing it first, so calling syncConfig
		// again keeps the earlier states.
		for (String entry: softBlocks) {
			// Example: minecraft:dirt:1 splits into three parts, so meta 1 is used. minecraft:sand
			// has no third part, so it uses meta 0.
			String[] blockInfo = entry.split(":");
			Block block = Block.func_149684_b(blockInfo[0] + ":" + blockInfo[1]);
			IBlockState state = block.func_176203_a(blockInfo.length > 2 ? Integer.parseInt(blockInfo[2]) : 0);
			BlockGravity.softBlocks.add(state);
		}
		
		
		
		
		//Entries are: blockname,chanceForCaveIn
		String[] caveInBlocks = config.getStringList("caveInBlocks", category, new String[] {
				"minecraft:stone,0.1", 
				"minecraft:stone:1,0.1",
				"minecraft:stone:3,0.1",
				"minecraft:stone:5,0.1",
				"minecraft:netherrack,0.2"
		}, "List of blocks that are affected by and can cause cave ins (blockname,chanceForCaveIn)");
		for (String entry: caveInBlocks) {
			// Example: minecraft:stone:1,0.1 gives stone with meta 1 and a chance of 0.1. An entry
			// with no value after the comma gets a chance of 0.
			String[] info = entry.split(",");
			String[] blockInfo = info[0].split(":");
			Block block = Block.func_149684_b(blockInfo[0] + ":" + blockInfo[1]);
			IBlockState state = block.func_176203_a(blockInfo.length > 2 ? Integer.parseInt(blockInfo[2]) : 0);
			float chance = 0f;
			if (info.length > 1) {
				chance = Float.parseFloat(info[1]);
			}
			BlockGravity.caveInsBlocks.put(state, chance);
		}
		
		String[] supportBeams = config.getStringList("supportBeams", category, new String[] {
				"minecraft:fence,3", //OAK FENCE
				"minecraft:spruce_fence,3",
				"minecraft:birch_fence,3",
				"minecraft:acacia_fence,3",
				"minecraft:dark_oak_fence,3",
				"minecraft:jungle_fence,3",
				"minecraft:nether_brick_fence,3"
		}, "List of blocks that prevent cave ins within cave-in protection range (usage: blockid,maxSupportHeight");
		for (String entry: supportBeams) {
			// Support beams are keyed by Block rather than by state, so any metadata part is
			// ignored. For example, minecraft:fence,3 maps the fence block to height 3.
			String[] info = entry.split(",");
			String[] blockInfo = info[0].split(":");
			Block block = Block.func_149684_b(blockInfo[0] + ":" + blockInfo[1]);
			int maxHeight = 3;
			if (info.length > 1) {
				maxHeight = Integer.parseInt(info[1]);
			}
			BlockGravity.supportBeams.put(block, maxHeight);
		}
		String[] replacementBlocks = config.getStringList("replacementBlocks", category, new String[] {
				"minecraft:stone,minecraft:cobblestone", 
				"minecraft:grass,minecraft:dirt",
				"minecraft:dirt:2,minecraft:dirt"
		}, "List of what blocks fractured blocks turn into");
		for (String entry: replacementBlocks) {
			// Each entry is source,replacement, and each side is parsed like the soft block names.
			// With the defaults, minecraft:dirt:2,minecraft:dirt maps dirt meta 2 to dirt meta 0.
			String[] entryValues = entry.split(",");
			String[] blockValues = entryValues[0].split(":");
			String[] replacementValues = entryValues[1].split(":");
			
			Block block = Block.func_149684_b(blockValues[0] + ":" + blockValues[1]);
			IBlockState state = block.func_176203_a(blockValues.length > 2 ? Integer.parseInt(blockValues[2]) : 0);
			
			Block replacementBlock = Block.func_149684_b(replacementValues[0] + ":" + replacementValues[1]);
			IBlockState replacement = replacementBlock.func_176203_a(replacementValues.length > 2 ? Integer.parseInt(replacementValues[2]) : 0);
			
			BlockGravity.fracturingBlocksReplacement.put(state, replacement);
		}
		
		// Saving writes back any defaults that were added for missing keys.
		config.save();
	}
}
