/*
 * Sends colour-coded messages, each prefixed with CfgVars.PREFIX, to a player, or to the server
 * console when the player is null. '&' codes are translated after the prefix is joined, so codes
 * in the prefix are translated too.
 */
package ru.welmerex.dworlds;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import ru.welmerex.dworlds.configs.CfgVars;

public class MsgUtils {
	
	public static void sendMsg(Player p, String msg) {
		if (p == null) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', CfgVars.PREFIX + msg));
		} else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', CfgVars.PREFIX + msg));
		}
	}
	
	/**
	 * Each list entry becomes its own prefixed message, and an empty list sends nothing.
	 */
	public static void sendMsgs(Player p, List<String> msg) {
		if (p == null) {
			for (String message : msg) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', CfgVars.PREFIX + message));
			}
		} else {
			for (String message : msg) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', CfgVars.PREFIX + message));
			}
		}
	}

}
