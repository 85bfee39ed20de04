package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/* Stand-in for the Bukkit API: a player, whose messages are printed with the player's name */
public class Player implements CommandSender {
	private final String name;
	public boolean op;

	public Player(String name) {
		this.name = name;
	}

	public boolean isOp() {
		return op;
	}

	/* No plugin declares a permission here, so each is granted to operators only */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String msg) {
		System.out.println(name + ": " + msg);
	}
}
