/*
 * Entry point for the plugin's command: it validates every argument, then dispatches on the first
 * one to the matching Cmd class, each of which does its own permission check. Any sender that is
 * not a Player, such as a command block, is handled as the console, so replies go to the server
 * console.
 */
package ru.welmerex.dworlds.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.welmerex.dworlds.MsgUtils;
import ru.welmerex.dworlds.configs.CfgVars;

public class Commands implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	boolean allow = true;
    	Player p = null;
    	
    	if (sender instanceof Player) {
    		p = (Player) sender;
        }
    	
    	// Every argument must be letters or hyphens only, and one bad argument blocks the whole command.
    	// Blank arguments are reported but do not block it.
    	for(int i = 0; i < args.length; i++) {
    		if(args[i] == null || args[i].trim().isEmpty()) {
    			MsgUtils.sendMsg(p, CfgVars.INCORRECT_ARG + args[i]);
    		} else {
    			// Digits and underscores fail this check: "/dw create my_world world" and "world2"
    			// set allow to false, while "world-flat" passes.
    			if(!args[i].toLowerCase().matches("[a-z-]+")) {
    				MsgUtils.sendMsg(p, CfgVars.FORBIDDEN_CHARS + args[i]);
    				allow = false;
    			}
    		}
    	}
    	
    	if(cmd.getName().equalsIgnoreCase("dworlds") || cmd.getName().equalsIgnoreCase("dw") || cmd.getName().equalsIgnoreCase("world")) {
    		// A false return makes Bukkit show the command's usage text, which happens only when
    		// an argument failed validation or the command name matches none of the three.
    		if (allow) {	
	    		if (args.length > 0) {
	    			if (args[0].equalsIgnoreCase("help")) {
	    				CmdHelp.main(p, args);
	    				return true;
	    			} else if (args[0].equalsIgnoreCase("create")) {
	    				CmdCreate.main(p, args);
	    				return true;
	    			} else if (args[0].equalsIgnoreCase("delete")) {
	    				CmdDelete.main(p, args);
	    				return true;
	    			} else if (args[0].equalsIgnoreCase("list")) {
	    				CmdList.main(p, args);
	    				return true;
	    			} else if (args[0].equalsIgnoreCase("goto")) {
	    				CmdGoto.main(p, args);
	    				return true;
	    			} else if (args[0].equalsIgnoreCase("info")) {
	    				CmdInfo.main(p, args);
	    				return true;
	    			} else if (args[0].equalsIgnoreCase("setspawn")) {
	    				CmdSetspawn.main(p, args);
	    				return true;
	    			} else if (args[0].equalsIgnoreCase("reload")) {
	    				CmdReload.main(p, args);
	    				return true;
	    			} else {
	    				MsgUtils.sendMsg(p, CfgVars.UNKNOW_CMD);
	    				return true;
	    			}
	    		} else {
	    			// With no arguments, the plugin info lines are sent, and the return after this
	    			// block still gives true.
	    			MsgUtils.sendMsgs(p, CfgVars.PLUGIN_INFO);
	    		} return true;
    		} else return false;
    	}
    	return false;
    }
}
