package ru.welmerex.dworlds.world;

import org.bukkit.generator.ChunkGenerator;

public class EmptyChunkGenerator extends ChunkGenerator {
	// Overrides no generation method, so every chunk stays empty and nothing is asked of the vanilla generator.
}
