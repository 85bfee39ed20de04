package tk.gardenix.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.jar.*;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;

import tk.gardenix.utils.lib.PlayerMsg;

/*
 * The jobs, through the stand-in server with the plugin loaded as its start loads it
 */
class JobsTest {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static String enabled, demo;

	/* Main class of the plugin jar that the tests download */
	public static class Demo extends JavaPlugin {
	}

	@BeforeAll
	static void start() throws Exception {
		// Server and plugin both print to System.out, so the tests read their output from out.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		new File("plugins").mkdir();
		Bukkit.getServer().load(new File("target/classes"));
		// Saved now because see() clears out before each check.
		enabled = out.toString("UTF-8");
		File jar = new File("target/Demo.jar");
		try (JarOutputStream j = new JarOutputStream(new FileOutputStream(jar))) {
			j.putNextEntry(new JarEntry("plugin.yml"));
			j.write(("name: Demo\nmain: " + Demo.class.getName()).getBytes());
		}
		// The trailing space ends the URL argument, so a test appends the plugin name after it.
		demo = jar.toURI() + " ";
	}

	/* Runs console lines as the start does, and checks what they print */
	static void see(String printed, String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			Bukkit.getServer().line(line);
		assertTrue(out.toString("UTF-8").contains(printed));
	}

	@Test
	void enables() throws Exception {
		assertTrue(enabled.contains("\u00a77(\u00a7cCubeUtils\u00a77) \u00a7rPlugin has been enabled!"));
		// Alex needs op first: this server grants permissions only to operators.
		see("Usage: /pdel", "op Alex", "Alex: /pdel");
		PlayerMsg.send(Bukkit.getServer().player("Alex"), "hi");
		assertTrue(out.toString("UTF-8").endsWith("Alex: \u00a77(\u00a7cCubeUtils\u00a77) \u00a7rhi\n"));
	}

	@Test
	void pgetThenPdel() throws Exception {
		see("Plugin has been loaded.", "pget " + demo + "Demo");
		assertTrue(Bukkit.getPluginManager().isPluginEnabled("Demo"));
		see("Alex: \u00a77Success.", "op Alex", "Alex: /pdel Demo");
		assertNull(Bukkit.getPluginManager().getPlugin("Demo"));
		assertFalse(new File("plugins/Demo.jar").exists());
		see("Plugin not found.", "Alex: /pdel Demo");
		// CubeUtils came from target/classes, so plugins holds no jar of it.
		see("Couldn't delete", "Alex: /pdel CubeUtils");
	}

	@Test
	void pgetRefuses() throws Exception {
		see("Usage: ", "pget " + demo);
		see("Invalid plugin name.", "pget " + demo + "../Demo");
		see("Couldn't reach the URL", "pget file:/no/such.jar Demo");
		see("Couldn't load the plugin", "pget " + new File("pom.xml").toURI() + " Bad");
		// Removes any jar the refused load left, so the start won't load it.
		new File("plugins/Bad.jar").delete();
		see("Bob: \u00a77You don't have access", "Bob: /pget " + demo + "Demo");
	}

	@Test
	void op() throws Exception {
		see("Steve: \u00a77You aren't currently OP", "Steve: /op");
		see("Steve: \u00a77You are currently OP", "op Steve", "Steve: /op");
	}
}
