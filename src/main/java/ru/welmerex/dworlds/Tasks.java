/*
 * Schedules CfgUtils.main to run on the server's main thread on a later tick.
 */
package ru.welmerex.dworlds;

import org.bukkit.Bukkit;

import ru.welmerex.dworlds.configs.CfgUtils;

public class Tasks {
	private static Main plug = Main.getInstance();
	
	public static void cfgReload() {
		Bukkit.getScheduler().runTask(plug, () -> {
			CfgUtils.main();
			}  
		);
		
	}

}
