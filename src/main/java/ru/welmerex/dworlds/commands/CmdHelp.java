/*
 * Shows the command list: console senders get the console list, and players with admin, cmd.* or
 * cmd.<args[0]> get the admin list.
 */
package ru.welmerex.dworlds.commands;

import org.bukkit.entity.Player;

import ru.welmerex.dworlds.Func;
import ru.welmerex.dworlds.MsgUtils;
import ru.welmerex.dworlds.configs.CfgVars;

public class CmdHelp {

	public static void main(Player p, String[] args) {
		if (p == null) {
			MsgUtils.sendMsgs(p, CfgVars.COMMANDSLIST_CONSOLE);
		} else if (!Func.isAdmin(p) && !Func.checkPerm(p, "cmd.*") && !Func.checkPerm(p, "cmd." + args[0])) {
			MsgUtils.sendMsg(p, CfgVars.ERROR_PERMS);
		} else {
			MsgUtils.sendMsgs(p, CfgVars.COMMANDSLIST_ADMIN);
		}
	}

}
