// Stand-in for Minecraft's net.minecraft.block.SoundType: the sounds of a block.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType {

	public SoundEvent func_185844_d() { return new SoundEvent(); }
}
