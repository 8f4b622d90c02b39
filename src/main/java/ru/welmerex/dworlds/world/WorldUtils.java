/*
 * Creates, loads and deletes server worlds through the Bukkit API and keeps two records of them in
 * step: the name list under worlds in config.yml, and per-world type and spawn entries in
 * worlds.yml. loadWorlds replays the stored list through createWorld, which registers a world only
 * when its name is not yet listed.
 */
package ru.welmerex.dworlds.world;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;

import ru.welmerex.dworlds.MsgUtils;
import ru.welmerex.dworlds.Tasks;
import ru.welmerex.dworlds.configs.CfgUtils;
import ru.welmerex.dworlds.configs.CfgVars;

public class WorldUtils {
	
	/**
	 * Spawn arrives as block coordinates widened to double, e.g. block 10, 64, -5 is saved as
	 * 10.0, 64.0, -5.0; both files are saved before Tasks.cfgReload is called.
	 */
	public static void addWorld(String name, String type, double spawnX, double spawnY, double spawnZ) {
		CfgVars.WORLDS.add(CfgVars.WORLDS.size(), name);
		CfgVars.getCfg("config").set("worlds", CfgVars.WORLDS);
		CfgUtils.save(CfgVars.getCfg("config"), "config.yml");
		
		CfgVars.getCfg("worlds").set(name+".type", type);
		CfgVars.getCfg("worlds").set(name+".spawn.x", spawnX);
		CfgVars.getCfg("worlds").set(name+".spawn.y", spawnY);
		CfgVars.getCfg("worlds").set(name+".spawn.z", spawnZ);
		CfgUtils.save(CfgVars.getCfg("worlds"), "worlds.yml");
		Tasks.cfgReload();
	}
	
	public static boolean createWorld(String worldName, String worldType) {
		// The creator gets the lowercased name too, so "MyWorld" is created, looked up and stored
		// as "myworld".
		WorldCreator wc = new WorldCreator(worldName.toLowerCase());
		
		World.Environment ENV;
		WorldType TYPE = WorldType.NORMAL;
		
		worldName = worldName.toLowerCase();
		worldType = worldType.toLowerCase();

		// Type names are matched after lowercasing; empty is a flat normal world whose chunks come
		// from EmptyChunkGenerator, and any unknown type leaves ENV null.
		if (worldType.equals("world")) {
			ENV = World.Environment.NORMAL;
			
		} else if (worldType.equals("nether")) {
			ENV = World.Environment.NETHER;
			
		} else if (worldType.equals("end")) {
			ENV = World.Environment.THE_END;
			
		} else if (worldType.equals("empty")) {
			TYPE = WorldType.FLAT;
			ENV = World.Environment.NORMAL; 
			wc.generator(new EmptyChunkGenerator());
			
		} else if (worldType.equals("world-flat")) {
			ENV = World.Environment.NORMAL;
			TYPE = WorldType.FLAT;
			
		} else {
			ENV = null;
		}

		if (ENV != null) {
			wc.environment(ENV);
			wc.type(TYPE);
			wc.createWorld();
			// Creation is confirmed by looking the world up by name.
			if (Bukkit.getWorld(worldName) == null) {
				return false;
			}
			// Listed worlds are not registered again, so loading them at startup neither
			// duplicates entries nor overwrites their stored spawn.
			if (!CfgVars.WORLDS.contains(worldName)) {
				Location loc = Bukkit.getWorld(worldName).getSpawnLocation();
				addWorld(worldName, worldType, loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
			}
			return true;
			
		} else {
			MsgUtils.sendMsg(null, CfgVars.WORLD_TYPE_ERROR);
			return false;
		}
	}
	
	public static boolean deleteWorld(String worldName) {
		// Kept before unloading because getWorld returns null once the world is unloaded, and its
		// folder is still needed.
		World world = Bukkit.getWorld(worldName);
		// true saves the world's chunks before it is unloaded.
		Bukkit.unloadWorld(worldName, true);
		
		// The folder and config entries are removed only when a loaded world is no longer loaded;
		// otherwise the folder and both files stay untouched.
		if (world != null && Bukkit.getWorld(worldName) == null) {
			deleteFolder(world.getWorldFolder());
			CfgVars.WORLDS.remove(worldName);
			CfgVars.getCfg("config").set("worlds", CfgVars.WORLDS);
			CfgUtils.save(CfgVars.getCfg("config"), "config.yml");
			
			CfgVars.getCfg("worlds").set(worldName, null);
			CfgUtils.save(CfgVars.getCfg("worlds"), "worlds.yml");
			Tasks.cfgReload();
			return true;
			
		} else {
			return false;
		}
	}
	
	/**
	 * File.delete only removes an empty folder, so the files under it go first.
	 */
	private static void deleteFolder(File folder) {
		// listFiles returns null for a plain file, which ends the recursion; failed deletes are
		// not reported.
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				deleteFolder(file);
			}
		}
		folder.delete();
	}
	
	/**
	 * Brings every listed world back; each stored type string chooses the environment the same way
	 * a new world's type does.
	 */
	public static void loadWorlds() {
		List<String> worlds = CfgVars.WORLDS;
		if (worlds.size() != 0 && worlds != null) {
			for (int i = 0; i < worlds.size(); i++) {
				createWorld(worlds.get(i), CfgVars.getCfg("worlds").getString(worlds.get(i)+".type"));
			}
		}
	}

}
