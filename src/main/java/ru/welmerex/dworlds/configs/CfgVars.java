/*
 * Holds the three loaded YAML configs and the values read from them as public static fields shared
 * across the plugin. load is called at the end of CfgUtils.main. It reads config.yml first because
 * its lang value picks which messages file to read, then reads every message key and finally
 * worlds.yml. getCfg gives access to the three configs by a short name.
 */
package ru.welmerex.dworlds.configs;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class CfgVars {
	
	static String fsep = File.separator;
	
	/**
	 * Reassigned on each load call; WorldUtils edits these objects and saves them back to disk.
	 */
	public static YamlConfiguration config;
	public static YamlConfiguration messages;
	public static YamlConfiguration worlds;
	
	// debug
	public static Boolean DEBUG;
		// main
	public static String PREFIX;
	/**
	 * Language code from config.yml that selects the messages file, e.g. "ru" selects ru.yml in
	 * the messages folder.
	 */
	public static String LANG;
	
	// worlds
	public static List<String> WORLDS;
	
	// sys
		// standart
	public static String SYS_OS;
	public static String SYS_SERVER;
	public static String SYS_VERSION;
	public static String SYS_AUTHORS;
	public static String SYS_URL;
	public static String SYS_DISABLE;
		// errors
	public static String INCORRECT_ARG;
	public static String FORBIDDEN_CHARS;
	public static String UNKNOW_CMD;
	public static String PLUGIN_RELOADED;
	/**
	 * Read as a list of lines, unlike most messages; a missing key gives an empty list.
	 */
	public static List<String> PLUGIN_INFO;
	public static String ERROR_FILE_READ;
	public static String ERROR_CMD_TO_PLAYER;
	public static String ERROR_PERMS;
	
	// world
	public static String WORLD_INFO;
	public static String WORLD_CREATED;
	public static String WORLD_CREATED_ERROR;
	public static String WORLD_DELETED;
	public static String WORLD_DELETED_ERROR;
	public static String WORLD_NOTFOUND;
	public static String WORLD_LIST;
	public static String WORLD_LIST_ERROR;
	public static String WORLD_TYPE_ERROR;
	public static String WORLD_EXIST;
	public static String WORLD_SPAWN_SET;
	public static String WORLD_ERROR_SPAWNPOINT;
	
	
	// commands
		// cmd list
	public static List<String> COMMANDSLIST_CONSOLE;
	public static List<String> COMMANDSLIST_ADMIN;
		
	
	public static void load() {
		config = CfgUtils.getCfg("config.yml");
		// getBoolean yields false when the key is missing.
		DEBUG = config.getBoolean("debug");
		// A space and the &r code always follow the prefix text, so a missing prefix key yields
		// "null &r".
		PREFIX = config.getString("prefix")+" &r";
		LANG = config.getString("lang");
		// WorldUtils appends to and removes from this list, then writes it back under the worlds
		// key.
		WORLDS = config.getStringList("worlds");
		
		// The key must match the form CfgUtils uses: lang en gives "messages" + separator +
		// "en.yml", which hits the entry cached from files; any other code is loaded on demand by
		// getCfg.
		messages = CfgUtils.getCfg("messages" + fsep + LANG + ".yml");
		// A missing message key leaves its field null.
		SYS_OS = messages.getString("sys_os");
		SYS_SERVER = messages.getString("sys_server");
		SYS_VERSION = messages.getString("sys_version");
		SYS_AUTHORS = messages.getString("sys_authors");
		SYS_URL = messages.getString("sys_url");
		SYS_DISABLE = messages.getString("sys_disable");
		INCORRECT_ARG = messages.getString("incorrect_arg");
		FORBIDDEN_CHARS = messages.getString("forbidden_chars");
		UNKNOW_CMD = messages.getString("unknow_cmd");
		PLUGIN_RELOADED = messages.getString("plugin_reloaded");
		PLUGIN_INFO = messages.getStringList("plugin_info");
		ERROR_FILE_READ = messages.getString("error_file_read");
		ERROR_CMD_TO_PLAYER = messages.getString("error_cmd_to_player");
		ERROR_PERMS = messages.getString("error_perms");
		WORLD_INFO = messages.getString("world_info");
		WORLD_CREATED = messages.getString("world_created");
		WORLD_CREATED_ERROR = messages.getString("world_created_error");
		WORLD_DELETED = messages.getString("world_deleted");
		WORLD_DELETED_ERROR = messages.getString("world_deleted_error");
		WORLD_NOTFOUND = messages.getString("world_notfound");
		WORLD_LIST = messages.getString("world_list");
		WORLD_LIST_ERROR = messages.getString("world_list_error");
		WORLD_TYPE_ERROR = messages.getString("world_type_error");
		WORLD_EXIST = messages.getString("world_exist");
		WORLD_SPAWN_SET = messages.getString("world_spawn_set");
		WORLD_ERROR_SPAWNPOINT = messages.getString("world_error_spawnpoint");
		COMMANDSLIST_CONSOLE = messages.getStringList("commands_list_console");
		COMMANDSLIST_ADMIN = messages.getStringList("commands_list_admin");
		
		// Read last; only the config object is kept, and no fields are taken from it.
		worlds = CfgUtils.getCfg("worlds.yml");

		
	}
	
	/**
	 * Maps the short names config, messages and worlds to the loaded objects; any other name,
	 * including a file name such as config.yml, returns null. Unlike CfgUtils.getCfg it never
	 * reads from disk.
	 */
	public static YamlConfiguration getCfg(String cfgName) {
		if (cfgName.equals("config")) {
			return config;
		}
		if (cfgName.equals("messages")) {
			return messages;
		}
		if (cfgName.equals("worlds")) {
			return worlds;
		}
		return null;
	}
	
}
