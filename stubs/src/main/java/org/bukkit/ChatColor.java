// Stand-in for a Bukkit server: colour codes.
package org.bukkit;

public final class ChatColor {

	public static final char COLOR_CHAR = '\u00A7';

	private ChatColor() {
	}

	/**
	 * Turns altColorChar followed by a colour or format code into the section sign and that code.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9A-Fa-fK-Ok-oRrXx])", String.valueOf(COLOR_CHAR));
	}
}
