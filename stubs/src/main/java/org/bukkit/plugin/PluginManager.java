// Stand-in for a Bukkit server: enables and disables the plug-in.
package org.bukkit.plugin;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Set<JavaPlugin> disabled = ConcurrentHashMap.newKeySet();

	public void disablePlugin(JavaPlugin plugin) {
		if (disabled.add(plugin)) {
			plugin.onDisable();
		}
	}

	public boolean isPluginEnabled(JavaPlugin plugin) {
		return !disabled.contains(plugin);
	}
}
