// Stand-in for a Bukkit server: the host. It loads one plug-in jar, enables it and reads commands
// typed at its console, as the console or as a player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class ConsoleServer {

	static final String VERSION = "1.0-stand-in";

	final File folder;
	final PrintStream out;
	final List<World> worlds = new ArrayList<>();
	final CommandSender console;
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<>();
	private JavaPlugin plugin;

	/**
	 * Becomes the server that Bukkit answers for, and loads the worlds of a new server.
	 */
	public ConsoleServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = message -> out.println(message.replaceAll("(?i)" + ChatColor.COLOR_CHAR + "[0-9a-fk-orx]", ""));
		Bukkit.server = this;
		String[] names = {"world", "world_nether", "world_the_end"};
		for (int i = 0; i < names.length; i++) {
			new WorldCreator(names[i]).environment(World.Environment.values()[i]).createWorld();
		}
	}

	/**
	 * Creates the main class that plugin.yml names and enables it. The plug-in gets a class loader
	 * of its own that looks in the plug-in first, so each load starts the plug-in afresh.
	 */
	public void load(File pluginPath) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {pluginPath.toURI().toURL()}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			e.printStackTrace(out);
		}
	}

	public Player player(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name, worlds.get(0).getSpawnLocation(), console));
	}

	/**
	 * One typed line: "@player command", "perm player node", "tp player x y z", or a command typed
	 * at the console. A leading / is allowed. As a server's next tick would, the tasks that it
	 * scheduled run after it.
	 */
	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].startsWith("@") && words.length > 1) {
				command(player(words[0].substring(1)), Arrays.copyOfRange(words, 1, words.length));
			} else if (words[0].equals("perm") && words.length == 3) {
				player(words[1]).addPermission(words[2]);
			} else if (words[0].equals("tp") && words.length == 5) {
				Player player = player(words[1]);
				player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			} else if (!words[0].isEmpty()) {
				command(console, words);
			}
			scheduler.runTasks();
		} catch (RuntimeException e) {
			e.printStackTrace(out);
		}
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].replaceFirst("^/", "").toLowerCase();
		for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
			Object aliases = entry.getValue().getOrDefault("aliases", List.of());
			if (entry.getKey().equals(label) || aliases.equals(label) || aliases instanceof List && ((List<?>) aliases).contains(label)) {
				if (!pluginManager.isPluginEnabled(plugin)) {
					out.println("Cannot run /" + label + ": " + plugin.getDescription().getName() + " is disabled");
				} else {
					PluginCommand command = plugin.getCommand(entry.getKey());
					if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
						sender.sendMessage(String.valueOf(entry.getValue().get("usage")).replace("<command>", label));
					}
				}
				return;
			}
		}
		out.println("Unknown command: " + label);
	}

	public void stop() {
		if (plugin != null) {
			pluginManager.disablePlugin(plugin);
		}
	}

	/**
	 * Started in the server folder as: java -jar <this jar> <plug-in jar>. Reads standard input
	 * until "stop" or its end.
	 */
	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("").getAbsoluteFile(), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.dispatch(line);
		}
		server.stop();
	}
}
