// Stand-in for a Bukkit server: loads a world, making its folder first when it is new.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.generator.ChunkGenerator;

public class WorldCreator {

	private final String name;
	private World.Environment environment = World.Environment.NORMAL;
	private WorldType type = WorldType.NORMAL;
	private ChunkGenerator generator;

	public WorldCreator(String name) {
		this.name = name;
	}

	public WorldCreator environment(World.Environment environment) {
		this.environment = environment;
		return this;
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}

	public WorldCreator generator(ChunkGenerator generator) {
		this.generator = generator;
		return this;
	}

	/**
	 * The loaded world of this name if there is one; else the world is loaded from its folder in
	 * the server folder, which gets a level.dat when it has none.
	 */
	public World createWorld() {
		World world = Bukkit.getWorld(name);
		if (world != null) {
			return world;
		}
		File folder = new File(Bukkit.getWorldContainer(), name);
		File level = new File(folder, "level.dat");
		String settings = environment + ", " + type + (generator == null ? "" : ", " + generator.getClass().getSimpleName());
		try {
			if (!level.exists()) {
				folder.mkdirs();
				Files.writeString(level.toPath(), settings + "\n");
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		world = new World(name, folder);
		Bukkit.server.worlds.add(world);
		Bukkit.server.out.println("Preparing level \"" + name + "\": " + settings);
		return world;
	}
}
