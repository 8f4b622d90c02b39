// Stand-in for a Bukkit server: enables and disables the plug-in.
package org.bukkit.plugin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Set<JavaPlugin> disabled = new HashSet<>();

	public void disablePlugin(JavaPlugin plugin) {
		if (disabled.add(plugin)) {
			plugin.onDisable();
		}
	}

	public boolean isPluginEnabled(JavaPlugin plugin) {
		return !disabled.contains(plugin);
	}
}
