package org.bukkit.plugin.java;

import java.util.*;

import org.bukkit.command.Command;

/* Stand-in for the Bukkit API: a plugin's main class */
public class JavaPlugin {
	public final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}
}
