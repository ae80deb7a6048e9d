// Stand-in for Minecraft's net.minecraft.util.SoundEvent: a sound, never played here.
package net.minecraft.util;

public class SoundEvent {
}
