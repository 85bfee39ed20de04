package tk.gardenix.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

import tk.gardenix.utils.cmd.pget;
import tk.gardenix.utils.lib.ConsoleMsg;

/*
 * Main plugin class 
 */
public class Main extends JavaPlugin implements Listener {
	/*
	 * Variables for the whole class
	 */
	public static String pluginfolder;
	/*
	 * On enable stuff (send console message, register commands and events)
	 */
	public void onEnable() {
		ConsoleMsg.send("Plugin has been enabled!");
		// Plugin Folder
		pluginfolder = "plugins/";
		// Commands
		getCommand("pget").setExecutor(new pget());
		getCommand("pdel").setExecutor(new pdel());
		// Events
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	public void onDisable() {
		
	}
	/*
	 * Event
	 * On Command
	 */
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		// Matches only the exact text "/op". "/op Steve" or "/OP" fall through. The event is not
		// cancelled, so the real command still runs.
		switch (e.getMessage()) {
			case "/op":
				checkOP(e.getPlayer());
				break;
		}
	}
	/*
	 * Checks if the player is op
	 */
	public void checkOP(Player p) {
		if (p.isOp()) {
			p.sendMessage(ChatColor.GRAY + "You are currently OP");	
		} else {
			p.sendMessage(ChatColor.GRAY + "You aren't currently OP");
		}
		
	}
}
