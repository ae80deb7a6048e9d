// Stand-in for Minecraft's net.minecraft.entity.player.EntityPlayer: the type of the sound's player.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity {

	public EntityPlayer(World world) { super(world, 0, 0, 0); }
}
