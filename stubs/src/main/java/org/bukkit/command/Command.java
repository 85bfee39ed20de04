package org.bukkit.command;

/* Stand-in for the Bukkit API: a command that a plugin.yml declares */
public class Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// With no executor set this throws, unlike Bukkit, where the owning plugin handles it.
		return executor.onCommand(sender, this, label, args);
	}
}
