/*
 * Teleports a player to a loaded world. It uses the spawn saved in CfgVars.worlds when one exists
 * and the world's own spawn point otherwise. Console senders are refused.
 */
package ru.welmerex.dworlds.commands;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

import ru.welmerex.dworlds.Func;
import ru.welmerex.dworlds.MsgUtils;
import ru.welmerex.dworlds.configs.CfgVars;

public class CmdGoto {
	
	public static void main(Player p, String[] args) {
		if (p == null) {
			MsgUtils.sendMsg(p, CfgVars.ERROR_CMD_TO_PLAYER);
		} else if (args.length < 2) {
			MsgUtils.sendMsg(p, CfgVars.INCORRECT_ARG);
		} else if (!Func.isAdmin(p) && !Func.checkPerm(p, "cmd.*") && !Func.checkPerm(p, "cmd.goto.*")&& !Func.checkPerm(p, "cmd.goto." + args[1]) ) {
			MsgUtils.sendMsg(p, CfgVars.ERROR_PERMS);
		} else {
			String worldName = args[1].toLowerCase();
			World world = Bukkit.getWorld(worldName);
			if (world != null) {
				if (CfgVars.worlds.getString(worldName) != null) {
					// A coordinate missing from the config reads as 0, and yaw and pitch are 0 in
					// both branches.
					p.teleport(new Location(world, CfgVars.worlds.getDouble(worldName + ".spawn.x"), CfgVars.worlds.getDouble(worldName + ".spawn.y"), CfgVars.worlds.getDouble(worldName + ".spawn.z")));
				} else {
					p.teleport(new Location(world, world.getSpawnLocation().getX(), world.getSpawnLocation().getY(), world.getSpawnLocation().getZ()));
				}
			} else {
				MsgUtils.sendMsg(p, CfgVars.WORLD_NOTFOUND);
			}

		}
	}

}
