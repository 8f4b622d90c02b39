/*
 * Saves the player's current block position as the spawn of their world in worlds.yml, which goto
 * reads. It is for players only and needs admin, cmd.* or cmd.<args[0]>.
 */
package ru.welmerex.dworlds.commands;

import org.bukkit.entity.Player;

import ru.welmerex.dworlds.Func;
import ru.welmerex.dworlds.MsgUtils;
import ru.welmerex.dworlds.Tasks;
import ru.welmerex.dworlds.configs.CfgUtils;
import ru.welmerex.dworlds.configs.CfgVars;

public class CmdSetspawn {

	public static void main(Player p, String[] args) {
		if (p == null) {
			MsgUtils.sendMsg(p, CfgVars.ERROR_CMD_TO_PLAYER);
		} else if (!Func.isAdmin(p) && !Func.checkPerm(p, "cmd.*") && !Func.checkPerm(p, "cmd." + args[0])) {
			MsgUtils.sendMsg(p, CfgVars.ERROR_PERMS);
		} else {
			action(p, args);
		}
	}

	public static void action(Player p, String[] args) {
		// Stores whole block coordinates under <world>.spawn.x/y/z, <world> lower-cased as goto reads it;
		// fractions are dropped.
		CfgVars.worlds.set(p.getWorld().getName().toLowerCase() + "." + "spawn.x", p.getLocation().getBlockX());
		CfgVars.worlds.set(p.getWorld().getName().toLowerCase() + "." + "spawn.y", p.getLocation().getBlockY());
		CfgVars.worlds.set(p.getWorld().getName().toLowerCase() + "." + "spawn.z", p.getLocation().getBlockZ());
		// The file is written before the reload is scheduled, so the later CfgUtils.main run comes
		// after the save; the confirmation is sent before that run.
		CfgUtils.save(CfgVars.worlds, "worlds.yml");
		Tasks.cfgReload();
		MsgUtils.sendMsg(p, CfgVars.WORLD_SPAWN_SET);
	}
}
