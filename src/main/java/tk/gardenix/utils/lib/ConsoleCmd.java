/*
 * Runs the given command string as the server console.
 */
package tk.gardenix.utils.lib;

import org.bukkit.Bukkit;

public class ConsoleCmd {
	public static void send(String cmd) {
		Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd);
	}
}
