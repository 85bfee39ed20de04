/*
 * Handles /pget by downloading a jar from a URL to plugins/<name>.jar, then dispatching a PlugMan
 * load command for that name from the console. Player senders need cubeutils.pget, cubeutils.* or
 * op, while any other sender always proceeds. The name is checked against the plugin folder before
 * any download, and the folder path comes from Main.pluginfolder, which Main.onEnable sets.
 */
package tk.gardenix.utils.cmd;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.gardenix.utils.Main;
import tk.gardenix.utils.lib.ConsoleCmd;
import tk.gardenix.utils.lib.Download;

public class pget implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Help
		if (args.length < 2) {
			sender.sendMessage(ChatColor.RED + "Usage: " + ChatColor.WHITE + "/pget <Plugin Url> <Plugin Name> " + ChatColor.GREEN + "Ex. /pget plugins.example/plugin.java plugin");
			sender.sendMessage(ChatColor.RED + "(!) BE CAREFUL! This command can corrupts or malfunction, Requires Plugman");
		} else {
			// Command
			// Permission check
			if (sender instanceof Player) {
				if (((Player)sender).hasPermission("cubeutils.pget") || ((Player)sender).hasPermission("cubeutils.*") || ((Player)sender).isOp()) {
					// install takes the name first, so the arguments are swapped here: args[0] is
					// the URL and args[1] is the name.
					install(sender, args[1], args[0]);
				} else {
					sender.sendMessage(ChatColor.GRAY+"You don't have access to that command.");
				}
			} else {
				install(sender, args[1], args[0]);
			}
		}
		return true;
	}
	public void install(CommandSender s, String name, String url) {
		Boolean fail = false;
		// A name of "foo" gives plugins/foo.jar.
		File target = new File(Main.pluginfolder+name+".jar");
		try {
			if (!isInPluginFolder(target)) {
				s.sendMessage(ChatColor.GRAY+"Invalid plugin name.");
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
			s.sendMessage(ChatColor.GRAY+"Invalid plugin name.");
			return;
		}
		try {
			Download.Download(url, target);
		} catch (IOException e) {
			e.printStackTrace();
			s.sendMessage(ChatColor.GRAY+"Couldn't reach the URL, Please try again later.");
			fail = true;
		}
		// Loading is tried only when the download threw no IOException.
		if (!fail) {
			ConsoleCmd.send("plugman load "+name);
			if (Bukkit.getPluginManager().isPluginEnabled(name)) {
				s.sendMessage(ChatColor.GRAY+"Plugin has been loaded.");
			} else {
				s.sendMessage(ChatColor.GRAY+"Couldn't load the plugin, Please try again later.");
			}
		}
	}
	/**
	 * True only when the canonical parent equals the canonical plugin folder, so names like
	 * "../foo" or "sub/foo" resolve elsewhere and fail.
	 */
	private static boolean isInPluginFolder(File file) throws IOException {
		File base = new File(Main.pluginfolder).getCanonicalFile();
		File parent = file.getCanonicalFile().getParentFile();
		return base.equals(parent);
	}
}
