// Stand-in for a Bukkit server: the base of a plug-in's world generator.
package org.bukkit.generator;

public abstract class ChunkGenerator {
}
