// Stand-in for a Bukkit server: a loaded world, made by WorldCreator.
package org.bukkit;

import java.io.File;

public class World {

	public enum Environment {
		NORMAL, NETHER, THE_END
	}

	private final String name;
	private final File folder;

	World(String name, File folder) {
		this.name = name;
		this.folder = folder;
	}

	public String getName() {
		return name;
	}

	/**
	 * Every world of the stand-in spawns at 0 64 0.
	 */
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	public File getWorldFolder() {
		return folder;
	}
}
