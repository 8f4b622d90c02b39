/*
 * Permission helpers that put "dworlds." in front of a node name and test it on a player, plus a
 * check for wildcard admin nodes.
 */
package ru.welmerex.dworlds;

import org.bukkit.entity.Player;

public class Func {
	
	public static String PERM = "dworlds.";
	
	public static boolean checkPerm(Player p, String arg) {
		if(p.hasPermission(PERM + arg)) {
			return true;
		}
		return false;
	}
	
	public static boolean isAdmin(Player p) {
		if(p.hasPermission("*") || p.hasPermission(PERM + "*")) {
			return true;
		}
		return false;
	}

}
