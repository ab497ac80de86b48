// Stand-in for the Minecraft server: no game, only what the plug-ins' code, their tests and a
// console need. `java -jar server.jar [NAME...]` loads plugins/*.jar from the working folder, a
// bare placeholder plug-in under each NAME, then runs each line of standard input.
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.mewin.WGRegionEvents.events.RegionEnterEvent;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	public final CommandSender console = new CommandSender("CONSOLE");

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%n");
		Server server = new Server(args);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		server.disable();
	}

	public Server(String... placeholders) {
		Bukkit.server = this;
		for (String name : placeholders) {
			Plugin plugin = new Plugin();
			plugin.init(new PluginDescriptionFile(name, "placeholder"));
			pluginManager.addPlugin(plugin);
		}
	}

	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init(new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version"))));
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.get("commands");
		if (cmds != null) {
			// Only each command's usage is kept. Aliases in plugin.yml are not registered here,
			// while a real server registers them.
			cmds.forEach((name, cmd) -> commands.put(name, new Command(String.valueOf(cmd.get("usage")))));
		}
		pluginManager.addPlugin(plugin);
	}

	public void enable() {
		for (Plugin plugin : pluginManager.getPlugins()) {
			try {
				plugin.onEnable();
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}

	/**
	 * An exception from one onDisable ends the loop here, while Bukkit logs it and goes on with
	 * the other plug-ins.
	 */
	public void disable() {
		for (Plugin plugin : pluginManager.getPlugins()) {
			plugin.onDisable();
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Only the console list and standard output get the message, and nothing is returned. Bukkit's
	 * sends it to online players and returns how many got it.
	 */
	public void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
		console.messages.add(message);
	}

	public Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	/** Runs one console line: a player's action fired as its event, else a console command. */
	public Event run(String line) {
		String[] a = line.trim().split(" +");
		Player p = a.length > 1 ? player(a[1]) : null;
		switch (a[0]) {
		// Fires only PlayerLoginEvent, where a real server then fires PlayerJoinEvent too.
		case "join":
			return fire(new PlayerLoginEvent(p));
		case "hit":
			return fire(new EntityDamageByEntityEvent(p, player(a[2]), DamageCause.ENTITY_ATTACK));
		case "shoot":
			return fire(new EntityDamageByEntityEvent(new Projectile(p), player(a[2]), DamageCause.PROJECTILE));
		case "cmd":
			String text = line.substring(line.indexOf('/'));
			Event event = fire(new PlayerCommandPreprocessEvent(p, text));
			if (!event.isCancelled()) {
				dispatch(p, text.substring(1));
			}
			return event;
		case "tp":
			return fire(new PlayerTeleportEvent(p));
		case "quit":
			return fire(new PlayerQuitEvent(p));
		case "kill":
			player(a[2]).killer = p;
			return fire(new EntityDeathEvent(player(a[2])));
		case "respawn":
			return fire(new PlayerRespawnEvent(p));
		case "enter":
			return fire(new RegionEnterEvent(p));
		case "op":
			p.op = true;
			break;
		case "perm":
			p.permissions.add(a[2]);
			break;
		case "world":
			p.getLocation().world = new World(a[2]);
			break;
		case "look":
			p.getLocation().yaw = Float.parseFloat(a[2]);
			p.getLocation().pitch = Float.parseFloat(a[3]);
			break;
		case "give":
			p.getInventory().addItem(new ItemStack(a[2], Integer.parseInt(a[3])));
			break;
		default:
			dispatch(console, line.trim());
		}
		return null;
	}

	private Event fire(Event event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			System.out.println("[cancelled] " + event.getClass().getSimpleName());
		}
		return event;
	}

	private void dispatch(CommandSender sender, String text) {
		String[] words = text.split(" +");
		Command command = commands.get(words[0].toLowerCase());
		CommandExecutor executor = command == null ? null : command.getExecutor();
		if (executor == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else if (!executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}
}
