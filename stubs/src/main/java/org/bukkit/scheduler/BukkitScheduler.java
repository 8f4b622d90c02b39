// Stand-in for a Bukkit server: runs the plug-in's tasks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		new Thread(task, plugin.getDescription().getName() + " task").start();
	}
}
