// Stand-in for a Bukkit server: runs the plug-in's tasks.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Queue<Thread> started = new ConcurrentLinkedQueue<>();

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		Thread thread = new Thread(task, plugin.getDescription().getName() + " task");
		started.add(thread);
		thread.start();
	}

	/**
	 * The stand-in's own: waits until the tasks started so far have ended.
	 */
	public void awaitTasks() {
		try {
			for (Thread thread = started.poll(); thread != null; thread = started.poll()) {
				thread.join();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
