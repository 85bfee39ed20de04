package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/*
 * Stand-in for a Bukkit server with PlugMan, and its plugin manager.
 * Start: loads plugins/*.jar, then runs console lines from standard input.
 */
public class Bukkit {
	static final Bukkit server = new Bukkit();
	static final CommandSender console = msg -> System.out.println(msg);
	static final Map<String, Command> commands = new HashMap<>();
	final Map<String, JavaPlugin> plugins = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		for (String jar : new File("plugins").list((dir, name) -> name.endsWith(".jar")))
			server.line("plugman load " + jar.replace(".jar", ""));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			server.line(line);
	}

	public static Bukkit getServer() {
		return server;
	}

	/**
	 * Returns the server itself, unlike Bukkit, whose plugin manager is a separate object.
	 */
	public static Bukkit getPluginManager() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	/* A console line: "CMD ARGS", "NAME: /CMD ARGS" typed by a player, or "op NAME" */
	public void line(String line) throws Exception {
		int i = line.indexOf(": /");
		if (i > 0) {
			PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(player(line.substring(0, i)), line.substring(i + 2));
			for (Listener l : listeners)
				for (Method m : l.getClass().getMethods())
					if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == e.getClass())
						m.invoke(l, e);
			dispatchCommand(e.getPlayer(), e.getMessage().substring(1));
		} else if (line.startsWith("op ")) {
			player(line.substring(3)).op = true;
		} else {
			dispatchCommand(console, line);
		}
	}

	public Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	/* Bukkit.getServer().dispatchCommand reaches it too */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] args = line.split(" ");
		String[] rest = Arrays.copyOfRange(args, 1, args.length);
		Command cmd = commands.get(args[0]);
		if (args[0].equals("plugman"))
			return server.plugman(sender, rest);
		if (cmd == null) {
			sender.sendMessage("Unknown command: " + args[0]);
			return false;
		}
		return cmd.execute(sender, args[0], rest);
	}

	/* Loads a plugin from a jar or a classes folder by its plugin.yml, and enables it */
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		for (Object name : ((Map<?, ?>) yml.getOrDefault("commands", Map.of())).keySet())
			commands.put((String) name, plugin.commands.computeIfAbsent((String) name, key -> new Command()));
		plugin.onEnable();
		plugins.put((String) yml.get("name"), plugin);
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// The plugin is ignored, so its listeners stay after plugman unload, unlike Bukkit, which
		// drops them when the plugin is disabled.
		listeners.add(listener);
	}

	/* PlugMan: "plugman load NAME" loads plugins/NAME.jar, "plugman unload NAME" disables and forgets NAME */
	boolean plugman(CommandSender sender, String[] args) {
		try {
			if (args[0].equals("load"))
				load(new File("plugins", args[1] + ".jar"));
			else
				plugins.remove(args[1]).onDisable();
		} catch (Exception e) {
			sender.sendMessage("PlugMan failed: " + e);
		}
		return true;
	}
}
