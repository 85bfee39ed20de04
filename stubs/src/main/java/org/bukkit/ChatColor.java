package org.bukkit;

/* Stand-in for the Bukkit API: the colours the plugin uses, each printing as its colour code */
public enum ChatColor {
	/**
	 * Only five of Bukkit's colours exist here.
	 */
	GRAY('7'), RED('c'), GREEN('a'), WHITE('f'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
