/*
 * Sends a player a chat message with a gray and red CubeUtils prefix.
 */
package tk.gardenix.utils.lib;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class PlayerMsg {
	public static void send(Player p, String msg) {
		// CubeUtils prefix
		p.sendMessage(ChatColor.GRAY + "(" + ChatColor.RED + "CubeUtils" + ChatColor.GRAY + ") " + ChatColor.RESET + msg);
	}
}
