/*
 * Handles /pdel for players holding cubeutils.pdel, cubeutils.* or op. It unloads the named plugin
 * through PlugMan from the console and deletes plugins/<name>.jar. Console senders and players
 * without permission get no reply.
 */
package tk.gardenix.utils;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/*
 * Deletes a plugin
 */
public class pdel implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
		if (sender instanceof Player) {
			// Check permission
			if ((((Player)sender).hasPermission("cubeutils.pdel") || ((Player)sender).hasPermission("cubeutils.*")) || ((Player)sender).isOp()) {
				if (args.length == 1) {
					// The name must belong to a currently registered plugin, or the sender is told
					// it was not found.
					if (Bukkit.getPluginManager().getPlugin(args[0]) != null) {
						File del = new File(Main.pluginfolder+args[0]+".jar");
						if (!isInPluginFolder(del)) {
							sender.sendMessage(ChatColor.GRAY+"Plugin not found.");
							return true;
						}
						// Unloading comes before the delete, and the sender is told whether
						// File.delete succeeded.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "plugman unload "+args[0]);
						sender.sendMessage(ChatColor.GRAY+(del.delete() ? "Success." : "Couldn't delete the plugin."));
					} else {
						sender.sendMessage(ChatColor.GRAY+"Plugin not found.");
					}
				} else {
					sender.sendMessage(ChatColor.GRAY+"Usage: /pdel <Plugin name>");
				}
			}
		}
		return true;
	}
	/**
	 * Same folder check as in pget, except that an IOException counts as outside the folder.
	 */
	private static boolean isInPluginFolder(File file) {
		try {
			File base = new File(Main.pluginfolder).getCanonicalFile();
			File parent = file.getCanonicalFile().getParentFile();
			return base.equals(parent);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
