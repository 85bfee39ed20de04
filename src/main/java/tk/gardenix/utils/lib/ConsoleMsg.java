package tk.gardenix.utils.lib;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

/*
 * Console Message
 * Basic
 */
public class ConsoleMsg {
	/*
	 * Sends a message to the console
	 */
	public static void send(String msg) {
		// RESET keeps the prefix colours from carrying into msg.
		Bukkit.getConsoleSender().sendMessage(ChatColor.GRAY + "(" + ChatColor.RED + "CubeUtils" + ChatColor.GRAY + ") " + ChatColor.RESET + msg);
	}
}
