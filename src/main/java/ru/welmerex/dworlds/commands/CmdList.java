/*
 * Lists every world the server has loaded; players need an admin or cmd node, and console senders
 * do not.
 */
package ru.welmerex.dworlds.commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.welmerex.dworlds.Func;
import ru.welmerex.dworlds.MsgUtils;
import ru.welmerex.dworlds.configs.CfgVars;

public class CmdList {
	
	public static void main(Player p, String[] args) {
		if (p != null) {
			if (!Func.isAdmin(p) && !Func.checkPerm(p, "cmd.*") && !Func.checkPerm(p, "cmd." + args[0])) {
				MsgUtils.sendMsg(p, CfgVars.ERROR_PERMS);
			} else {
				action(p);
			}
		} else {
			action(p);
		}
	}
	
	public static void action(Player p) {
		// With no loaded worlds, WORLD_LIST_ERROR is sent instead of an empty list.
		if (Bukkit.getWorlds().size() != 0) {
			ArrayList<String> worlds = new ArrayList<>();
			for (int i = 0; i < Bukkit.getWorlds().size(); i++) {
				worlds.add(i, Bukkit.getWorlds().get(i).getName());
			}
			// ArrayList.toString gives the names in Bukkit's order, bracketed and comma-separated,
			// e.g. "[world, world_nether]".
			MsgUtils.sendMsg(p, CfgVars.WORLD_LIST + worlds.toString());
		} else {
			MsgUtils.sendMsg(p, CfgVars.WORLD_LIST_ERROR);
		}
	}
}
