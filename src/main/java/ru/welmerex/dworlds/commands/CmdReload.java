package ru.welmerex.dworlds.commands;

import org.bukkit.entity.Player;

import ru.welmerex.dworlds.Func;
import ru.welmerex.dworlds.MsgUtils;
import ru.welmerex.dworlds.Tasks;
import ru.welmerex.dworlds.configs.CfgVars;

public class CmdReload {
	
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
		// The reload runs as a task on the server's next tick, so this message comes before it.
		Tasks.cfgReload();
		MsgUtils.sendMsg(p, CfgVars.PLUGIN_RELOADED);
	}

}
