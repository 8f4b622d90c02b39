// Stand-in for a Bukkit server: a player typing at the console server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final CommandSender output;
	private final Set<String> permissions = new HashSet<>();
	private Location location;

	/**
	 * Messages to the player are passed to output, marked with the player's name.
	 */
	public Player(String name, Location location, CommandSender output) {
		this.name = name;
		this.location = location;
		this.output = output;
	}

	public void addPermission(String node) {
		permissions.add(node.toLowerCase());
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		output.sendMessage("@" + name + ": " + message);
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}
}
