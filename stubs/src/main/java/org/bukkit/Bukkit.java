// Stand-in for a Bukkit server: the static entry point, answering from the running ConsoleServer.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static ConsoleServer server;

	private Bukkit() {
	}

	public static World getWorld(String name) {
		for (World world : server.worlds) {
			if (world.getName().equalsIgnoreCase(name)) {
				return world;
			}
		}
		return null;
	}

	/**
	 * In load order; the first is the main world.
	 */
	public static List<World> getWorlds() {
		return new ArrayList<>(server.worlds);
	}

	/**
	 * False for a world that is not loaded and for the main world.
	 */
	public static boolean unloadWorld(String name, boolean save) {
		World world = getWorld(name);
		return world != null && world != server.worlds.get(0) && server.worlds.remove(world);
	}

	public static File getWorldContainer() {
		return server.folder;
	}

	public static String getBukkitVersion() {
		return ConsoleServer.VERSION;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}
}
