/*
 * Handles the create subcommand. Console senders skip the permission check, and players need an
 * admin or cmd node. The world name and type are then validated before WorldUtils.createWorld
 * builds the world.
 */
package ru.welmerex.dworlds.commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.welmerex.dworlds.Func;
import ru.welmerex.dworlds.MsgUtils;
import ru.welmerex.dworlds.configs.CfgVars;
import ru.welmerex.dworlds.world.WorldUtils;

public class CmdCreate {
	
	static String[] types = {"world", "end", "nether", "world-flat", "empty"};

	public static void main(Player p, String[] args) {
		if(p == null) {
			action(p, args);
		} else if(!Func.isAdmin(p) && !Func.checkPerm(p, "cmd.*") && !Func.checkPerm(p, "cmd." + args[0])) {
			MsgUtils.sendMsg(p, CfgVars.ERROR_PERMS);
		} else {
			action(p, args);
		}
	}
	
	public static void action(Player p, String[] args) {
		if (args.length < 3) { 
			MsgUtils.sendMsg(p, CfgVars.INCORRECT_ARG);
		} else if (Arrays.asList(types).contains(args[2].toLowerCase())) {
			if(Bukkit.getWorld(args[1]) == null) {
				if(WorldUtils.createWorld(args[1], args[2])) {
					MsgUtils.sendMsg(p, CfgVars.WORLD_CREATED);
				} else {
					MsgUtils.sendMsg(p, CfgVars.WORLD_CREATED_ERROR);
				}
			} else {
				MsgUtils.sendMsg(p, CfgVars.WORLD_EXIST);
			}
		} else {
			MsgUtils.sendMsg(p, CfgVars.WORLD_TYPE_ERROR);
		}
	}
}
