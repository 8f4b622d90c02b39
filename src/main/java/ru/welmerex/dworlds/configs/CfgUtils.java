/*
 * Creates, loads, caches and saves the plugin's YAML files under its data folder. main runs on
 * first load and on reload. It makes sure each entry of files exists, copying bundled defaults for
 * .yml names and making folders for names without a dot, then loads every .yml into mapConfigs and
 * ends by calling CfgVars.load. getCfg serves later lookups from that cache. check, create, load
 * and save all reassign the shared static path field.
 */
package ru.welmerex.dworlds.configs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;

import ru.welmerex.dworlds.Main;
import ru.welmerex.dworlds.MsgUtils;

public class CfgUtils {

	private static File path;
	private static YamlConfiguration cfgFile;
	static String fsep = File.separator;
	/**
	 * Resolved when the class is first loaded, so Main's instance must already exist by then.
	 */
	private static Main plug = Main.getInstance();
	/**
	 * Cache keyed by the path relative to the data folder, e.g. "messages" + separator + "en.yml";
	 * getCfg can add keys that are not in files.
	 */
	public static HashMap<String, YamlConfiguration> mapConfigs = new HashMap<String, YamlConfiguration>();	
	
	/**
	 * The "messages" entry has no dot, so create treats it as a folder; it is listed before the
	 * files that live in it.
	 */
	static String[] files = {
		"worlds.yml",
		"messages",
		"config.yml",
		"messages" + fsep + "en.yml",
		"messages" + fsep + "ua.yml",
		"messages" + fsep + "ru.yml"
	};
	
	
	
	public static void main() {
		Boolean result = true;
		// An empty cache means first load; otherwise only files already cached are reloaded.
		if (mapConfigs.size() == 0) {
			for (int i = 0; i < files.length; i++) {
				// create runs only for missing entries; one failure marks the whole load as
				// failed, while the loop still checks the rest.
				if (!check(files[i]) && !create(files[i])) {
					System.out.println(Main.PREFIX+"&cFailed to create a directory: &e"+plug.getDataFolder().getAbsolutePath()+fsep+files[i]);
					result = false;
				}
			}
			if (result) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].contains(".")) {
						if (!mapConfigs.containsKey(files[i])) {
							mapConfigs.put(files[i], load(files[i]));
						} else {
							mapConfigs.replace(files[i], load(files[i]));
						}
					}
				}
			} else {
				System.out.println(Main.PREFIX+"&cFailed to load files. The plugin cannot work!");
				Main.pluginDisable();
			}
		} else {
			// A cached file that no longer exists keeps its old content, and result is reset so
			// the next key is still reloaded.
			for (String key : mapConfigs.keySet()) {
				if (!check(key)) {
					System.out.println(Main.PREFIX+"&cDirectory not found: &e"+plug.getDataFolder().getAbsolutePath()+fsep+key);
					result = false;
				}
				if (result) {
					mapConfigs.replace(key, load(key));
				} else {
					result = true;
				}
			}
		}
		CfgVars.load();
	}
	
	/**
	 * Returns the cached config, loading it on first use; if the file is missing the plugin is
	 * disabled and the lookup returns null.
	 */
	public static YamlConfiguration getCfg(String name) {
		if (!mapConfigs.containsKey(name)) {
			if (check(name)) {
				mapConfigs.put(name, load(name));
			} else {
				MsgUtils.sendMsg(null, "&cFailed to check and load config: &f"+plug.getDataFolder().getAbsolutePath()+fsep+name+"&c. The plugin cannot work!");
				Main.pluginDisable();
			}
		} else {
			return mapConfigs.get(name);
		}
		
		return mapConfigs.get(name);
	}
	
	public static boolean check(String filePath) {
		path = new File(plug.getDataFolder(), filePath);
		if (!path.exists()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Names in files are copied from the plugin's bundled resources, overwriting any copy on disk;
	 * other dotted names become empty files; names without a dot become folders via mkdirs, which
	 * also reports false for a folder that already exists.
	 */
	public static boolean create(String filePath) {
		if (filePath.contains(".")) {
			if (Arrays.asList(files).contains(filePath)) {
				plug.saveResource(filePath, true);
				if (check(filePath)) {
					return true;
				} else {
					return false;
				}
			} else {
				path = new File(plug.getDataFolder(), filePath);
				try {
					path.createNewFile();
					return true;
				} catch (IOException e) {
					e.printStackTrace();
				}
				return false;
			}
		} else {
			path = new File(plug.getDataFolder(), filePath);
			if(!path.mkdirs()) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	/**
	 * Files.copy fails if the target exists, but that error is only printed, so true means the
	 * target exists afterwards, not that this call wrote it.
	 */
	public static boolean copy(String pathFrom, String pathTo){
		if (check(pathFrom)) {
			Path from = new File(plug.getDataFolder(), pathFrom).toPath();
	        Path to = new File(plug.getDataFolder(), pathTo).toPath();
	        try {
				Files.copy(from, to);
			} catch (IOException e) {
				e.printStackTrace();
			}
	        if (check(pathTo)) {
	        	return true;
	        } else {
	        	return false;
	        }
		} else {
			return false;
		}
		
	}
	
	/**
	 * Returns null and sends a message when the file is missing.
	 */
	public static YamlConfiguration load(String filePath) {
		path = new File(plug.getDataFolder(), filePath);
		if (path.exists()) {
			cfgFile = YamlConfiguration.loadConfiguration(path);
			if (cfgFile != null) {
				return cfgFile;
			} else {
				MsgUtils.sendMsg(null, Main.PREFIX+"&cConfig loading error: &e"+filePath);
				return null;
			}
		} else {
			MsgUtils.sendMsg(null, Main.PREFIX+"&cConfig loading error: &e"+filePath);
			return null;
		}
	
	}
	
	/**
	 * Write errors are printed, not thrown, so callers cannot tell whether the save worked.
	 */
	public static void save(YamlConfiguration cfg, String filePath) {
		path = new File(plug.getDataFolder(), filePath);
		try {
			cfg.save(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
