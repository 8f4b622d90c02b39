/*
 * Handles the delete subcommand: console senders skip the permission check, and the boolean from
 * WorldUtils.deleteWorld picks the success or error message.
 */
package ru.welmerex.dworlds.commands;

import org.bukkit.entity.Player;

import ru.welmerex.dworlds.Func;
import ru.welmerex.dworlds.MsgUtils;
import ru.welmerex.dworlds.configs.CfgVars;
import ru.welmerex.dworlds.world.WorldUtils;

public class CmdDelete {
	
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
		if (args.length < 2) { 
			MsgUtils.sendMsg(p, CfgVars.INCORRECT_ARG);
		} else if(WorldUtils.deleteWorld(args[1].toLowerCase())) {
			MsgUtils.sendMsg(p, CfgVars.WORLD_DELETED);
		} else {
			MsgUtils.sendMsg(p, CfgVars.WORLD_DELETED_ERROR);
		}
	}
}
