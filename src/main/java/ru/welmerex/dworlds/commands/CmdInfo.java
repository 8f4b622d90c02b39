/*
 * Tells a player the name of the world they are standing in, after the usual admin or cmd node
 * check; console senders get a players-only message.
 */
package ru.welmerex.dworlds.commands;

import org.bukkit.entity.Player;

import ru.welmerex.dworlds.Func;
import ru.welmerex.dworlds.MsgUtils;
import ru.welmerex.dworlds.configs.CfgVars;

public class CmdInfo {

	public static void main(Player p, String[] args) {
		if (p == null) {
			MsgUtils.sendMsg(p, CfgVars.ERROR_CMD_TO_PLAYER);
		} else if (!Func.isAdmin(p) && !Func.checkPerm(p, "cmd.*") && !Func.checkPerm(p, "cmd." + args[0])) {
			MsgUtils.sendMsg(p, CfgVars.ERROR_PERMS);
		} else {
			MsgUtils.sendMsg(p, CfgVars.WORLD_INFO + p.getWorld().getName());
		}
	}
}
