// Stand-in for a Bukkit server: world generation types.
package org.bukkit;

public enum WorldType {
	NORMAL, FLAT
}
