/*
 * Plugin entry point. On enable it records the running instance, routes the dworlds command to
 * Commands, and runs config setup and world loading. It then prints the version, authors and URL
 * to the console, adding server and OS lines only when CfgVars.DEBUG is set.
 */
package ru.welmerex.dworlds;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.welmerex.dworlds.commands.Commands;
import ru.welmerex.dworlds.configs.CfgUtils;
import ru.welmerex.dworlds.configs.CfgVars;
import ru.welmerex.dworlds.world.WorldUtils;

public class Main extends JavaPlugin {
	private static Main instance;
	
	// Prefix
	public static String PREFIX = "&b[&dD&fWorlds&b]&f";
	
	// System
	List<String> GETAUTHORS = this.getDescription().getAuthors();
	String VERSION = this.getDescription().getVersion();
	String NAME = this.getDescription().getName();
    String URL = this.getDescription().getWebsite();
    String SERVER = Bukkit.getBukkitVersion();
    String OS = System.getProperty("os.name");
    /**
     * The names are joined by commas with no space, so authors A and B print as "A,B".
     */
    String AUTHORS = String.join(",", GETAUTHORS);
	
    public static Main getInstance() {
		return instance;
	}
    
	public void onEnable() {
		// This is set first because Tasks reads getInstance() when its class first initialises,
		// and pluginDisable disables this stored instance.
		instance = this;
		getCommand("dworlds").setExecutor(new Commands());
		
		CfgUtils.main();
		WorldUtils.loadWorlds();
		
		if(CfgVars.DEBUG) {
			MsgUtils.sendMsg(null, CfgVars.SYS_SERVER + SERVER);
			MsgUtils.sendMsg(null, CfgVars.SYS_OS + OS);
		}
		MsgUtils.sendMsg(null, "&aVersion: &e" + VERSION);
		MsgUtils.sendMsg(null, "&aAuthors: &e" + AUTHORS);
		MsgUtils.sendMsg(null, "&aURL: &e" + URL);
	}
	
	public static void pluginDisable() {
		MsgUtils.sendMsg(null, CfgVars.SYS_DISABLE);
		Bukkit.getPluginManager().disablePlugin(instance);
	}
}
