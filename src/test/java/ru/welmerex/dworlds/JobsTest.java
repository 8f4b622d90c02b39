/*
 * Checks the DWorlds plug-in end to end against the ConsoleServer stub. Before each test, start
 * builds a server over a fresh temporary folder and loads the compiled plug-in. It keeps
 * everything printed during that startup in started. Each test then types lines through run, which
 * returns only what that one line printed, and reads the plug-in's saved YAML through file. After
 * each test, stop disables the plug-in, and the restart test calls stop and start itself to reload
 * the same folder.
 */
package ru.welmerex.dworlds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleServer;
import org.bukkit.Location;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job as the stand-in server runs it: the plug-in loaded from target/classes in a server
 * folder of the test's own, and each command typed as a line.
 */
class JobsTest {

	/**
	 * A new folder per test, so worlds, level.dat files and plug-in files from one test never
	 * reach another.
	 */
	@TempDir
	File folder;
	/**
	 * One buffer for all output: start reads the startup text from it, and run empties it before
	 * each line.
	 */
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	ConsoleServer server;
	String started;

	@BeforeEach
	void start() throws Exception {
		// The constructor makes world, world_nether and world_the_end in the folder, and their
		// "Preparing level" lines land in output before the plug-in loads.
		server = new ConsoleServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
		// Needs the plug-in compiled into target/classes; each load uses a new class loader, so no
		// static state carries over between tests.
		server.load(new File("target/classes"));
		started = output.toString(StandardCharsets.UTF_8);
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	String run(String line) {
		// Emptied first, so the result holds only this line's output, including messages from
		// tasks that dispatch runs after the command.
		output.reset();
		server.dispatch(line);
		return output.toString(StandardCharsets.UTF_8);
	}

	YamlConfiguration file(String name) {
		// A missing file loads as an empty configuration, so lookups give null, 0 or an empty list
		// instead of throwing.
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/DWorlds/" + name));
	}

	@Test
	void firstStartWritesTheFilesAndLoadsThem() {
		for (String name : List.of("config.yml", "worlds.yml", "messages/en.yml", "messages/ua.yml", "messages/ru.yml")) {
			assertTrue(new File(folder, "plugins/DWorlds/" + name).isFile(), name);
		}
		assertTrue(started.contains("[DWorlds] Version: 1.0\n[DWorlds] Authors: welmerex\n"), started);
		assertFalse(started.contains("Server:"), "debug is false");
	}

	@Test
	void noArgumentShowsThePluginInfo() {
		assertEquals("[DWorlds] DWorlds - a world manager.\n[DWorlds] Type /dw help for the commands.\n", run("dw"));
	}

	@Test
	void helpListsTheCommandsForEachSender() {
		String console = run("dw help");
		assertTrue(console.contains("/dw reload") && !console.contains("goto"), console);
		// A player is created on first mention with no nodes, and each message to them is prefixed
		// with "@name: ".
		assertEquals("@steve: [DWorlds] You have no permission.\n", run("@steve dw help"));
		run("perm steve dworlds.cmd.help");
		assertTrue(run("@steve dw help").contains("@steve: [DWorlds] /dw goto <name>"));
	}

	@Test
	void createLoadsAndRecordsTheWorldUnderItsLowerCaseName() {
		assertEquals("Preparing level \"alpha\": NORMAL, NORMAL\n[DWorlds] The world is created.\n", run("dw create Alpha world"));
		assertEquals("alpha", Bukkit.getWorld("alpha").getName());
		assertEquals(List.of("alpha"), file("config.yml").getStringList("worlds"));
		assertEquals("world", file("worlds.yml").getString("alpha.type"));
		// 64 is the y of the stub's fixed spawn at 0 64 0, which the plug-in records for a new
		// world.
		assertEquals(64, file("worlds.yml").getDouble("alpha.spawn.y"));
		assertTrue(run("dw create beta").contains("Incorrect argument"));
		assertTrue(run("dw create gamma lava").contains("Unknown world type"));
		assertTrue(run("dw create alpha world").contains("This world already exists."));
		assertNull(Bukkit.getWorld("beta"));
		assertNull(Bukkit.getWorld("gamma"));
	}

	@Test
	void deleteUnloadsAndForgetsTheWorldButNotTheMainOne() {
		run("dw create alpha nether");
		assertEquals("[DWorlds] The world is deleted.\n", run("dw delete alpha"));
		assertNull(Bukkit.getWorld("alpha"));
		assertEquals(List.of(), file("config.yml").getStringList("worlds"));
		assertNull(file("worlds.yml").getString("alpha"));
		assertFalse(new File(folder, "alpha").exists());
		// The stub's unloadWorld also refuses the main world, which is first in load order.
		assertEquals("[DWorlds] The world cannot be deleted.\n", run("dw delete world"));
		assertNotNull(Bukkit.getWorld("world"));
		assertTrue(new File(folder, "world/level.dat").exists());
		assertEquals("[DWorlds] The world cannot be deleted.\n", run("dw delete nowhere"));
	}

	@Test
	void listNamesTheLoadedWorlds() {
		// "world" must be the command's name or an alias in plugin.yml, or ConsoleServer would
		// print "Unknown command".
		assertEquals("[DWorlds] Worlds: [world, world_nether, world_the_end]\n", run("world list"));
	}

	@Test
	void gotoTakesAPermittedPlayerToTheWorld() {
		run("dw create alpha end");
		assertEquals("[DWorlds] Only a player can use this command.\n", run("dw goto alpha"));
		assertTrue(run("@steve dw goto alpha").contains("You have no permission."));
		run("perm steve dworlds.cmd.goto.alpha");
		run("@steve dw goto alpha");
		assertEquals("alpha", server.player("steve").getWorld().getName());
		assertTrue(run("@steve dw goto world").contains("You have no permission."));
		// With the wildcard node the permission check passes for any name, so an unknown world
		// reaches the "No such world" reply.
		run("perm steve dworlds.cmd.goto.*");
		assertEquals("@steve: [DWorlds] No such world.\n", run("@steve dw goto nowhere"));
	}

	@Test
	void infoNamesThePlayersWorld() {
		run("perm steve dworlds.cmd.info");
		assertEquals("@steve: [DWorlds] You are in the world: world\n", run("@steve dw info"));
	}

	@Test
	void gotoLandsOnTheSpawnThatSetspawnStored() {
		run("dw create alpha world");
		run("perm steve dworlds.*");
		run("@steve dw goto alpha");
		run("tp steve 10.5 70.2 -4.5");
		assertEquals("@steve: [DWorlds] The spawn of this world is set.\n", run("@steve dw setspawn"));
		run("@steve dw goto world");
		run("@steve dw goto alpha");
		Location at = server.player("steve").getLocation();
		// Block coordinates are floored: 10.5 gives 10, 70.2 gives 70, and -4.5 gives -5, not -4.
		assertEquals(List.of("alpha", 10, 70, -5), List.of(at.getWorld().getName(), at.getBlockX(), at.getBlockY(), at.getBlockZ()));
		// The stored x is the whole block 10, not 10.5.
		assertEquals(10, file("worlds.yml").getDouble("alpha.spawn.x"));
		// A world with capitals, as the server or another plug-in may load it.
		new WorldCreator("Beta").createWorld();
		// The stub's getWorld ignores case, so "beta" finds the world named Beta; dworlds.*
		// already grants goto for it.
		run("@steve dw goto beta");
		run("tp steve 1 2 3");
		run("@steve dw setspawn");
		run("@steve dw goto world");
		run("@steve dw goto beta");
		at = server.player("steve").getLocation();
		// The name stays "Beta" and the spawn 1 2 3 is used, so setspawn and goto must find the
		// same entry for a capitalised world.
		assertEquals(List.of("Beta", 1, 2, 3), List.of(at.getWorld().getName(), at.getBlockX(), at.getBlockY(), at.getBlockZ()));
	}

	@Test
	void reloadTakesTheChangedLanguage() throws Exception {
		File config = new File(folder, "plugins/DWorlds/config.yml");
		// Only works while the saved config.yml contains exactly "lang: en".
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("lang: en", "lang: ru"));
		assertEquals("[DWorlds] The plugin is reloaded.\n", run("dw reload"));
		assertEquals("[DWorlds] Неизвестная команда. Введите /dw help\n", run("dw foo"));
	}

	@Test
	void argumentsTakeLettersAndHyphensOnly() {
		// The second line is the plugin.yml usage with <command> replaced by the label;
		// ConsoleServer prints it because onCommand returned false.
		assertEquals("[DWorlds] Forbidden characters in: x1\n/dw [help|create|delete|list|goto|info|setspawn|reload]\n", run("dw list x1"));
		assertTrue(run("dw create flat world-flat").contains("NORMAL, FLAT\n[DWorlds] The world is created."));
		assertEquals("[DWorlds] Unknown command. Type /dw help\n", run("dw foo"));
	}

	@Test
	void eachPermissionLetsAPlayerIn() {
		List<String> nodes = List.of("*", "dworlds.*", "dworlds.cmd.*", "dworlds.cmd.list");
		for (String node : nodes) {
			// Each node goes to its own player, p0 to p3, so each node alone must be enough.
			run("perm p" + nodes.indexOf(node) + " " + node);
			assertTrue(run("@p" + nodes.indexOf(node) + " dw list").contains("Worlds: ["), node);
		}
		assertTrue(run("@nobody dw list").contains("You have no permission."));
	}

	@Test
	void restartLoadsTheCreatedWorldsWithTheirTypes() throws Exception {
		run("dw create alpha nether");
		run("dw create hollow empty");
		server.stop();
		start();
		// createWorld prints the creator's settings, not those in level.dat, so these lines show
		// the plug-in rebuilt each creator from the stored type.
		assertTrue(started.contains("\"alpha\": NETHER, NORMAL\n") && started.contains("\"hollow\": NORMAL, FLAT, EmptyChunkGenerator\n"), started);
		// The three startup worlds come first, then the plug-in's worlds in the order they were
		// created.
		assertEquals("[DWorlds] Worlds: [world, world_nether, world_the_end, alpha, hollow]\n", run("dw list"));
	}
}
