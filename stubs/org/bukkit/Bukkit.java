// Bukkit stand-in: the API and the server that loads the plugin.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit{
	static Bukkit server;
	public final Map<String,Object> description=new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
	final ConsoleCommandSender console=new ConsoleCommandSender();
	final Map<String,Player> players=new HashMap<>();
	public JavaPlugin plugin;
	Listener listener;

	public static Bukkit getServer(){
		return server;
	}

	public static ConsoleCommandSender getConsoleSender(){
		return server.console;
	}

	public Bukkit getPluginManager(){
		return this;
	}

	/**
	 * Keeps only the last listener and ignores the plugin, unlike Bukkit, which registers every
	 * listener.
	 */
	public void registerEvents(Listener listener,JavaPlugin plugin){
		this.listener=listener;
	}

	public Player getPlayer(String name){
		return players.get(name);
	}

	public static Bukkit start() throws Exception{
		server=new Bukkit();
		server.plugin=(JavaPlugin)Class.forName((String)server.description.get("main")).getConstructor().newInstance();
		server.plugin.onEnable();
		return server;
	}

	public Event run(String line) throws Exception{
		var words=new Scanner(line);
		CommandSender sender=line.startsWith("/")?console:players.computeIfAbsent(words.next(),Player::new);
		String verb=words.next();
		if(verb.startsWith("/")){
			plugin.onCommand(sender,new Command(verb.substring(1)),verb.substring(1),words.tokens().toArray(String[]::new));
			return null;
		}
		Player player=(Player)sender;
		Event event=switch(verb){
			case "move"->new PlayerMoveEvent(player,new Location(words.nextDouble(),words.nextDouble(),words.nextDouble()));
			case "attack"->new EntityDamageByEntityEvent(player,players.computeIfAbsent(words.next(),Player::new));
			case "break"->new BlockBreakEvent(player);
			case "place"->new BlockPlaceEvent(player);
			default->throw new IllegalArgumentException(line);
		};
		for(var method:listener.getClass().getMethods())
			if(method.isAnnotationPresent(EventHandler.class)&&method.getParameterTypes()[0].isInstance(event))
				method.invoke(listener,event);
		// The player ends at the destination even when the move is cancelled, unlike Bukkit, which
		// sends such a player back.
		if(event instanceof PlayerMoveEvent move)
			player.at=move.to;
		System.out.println("cancelled: "+event.cancelled+", "+player.getName()+" at "+player.at);
		return event;
	}

	public static void main(String[] args) throws Exception{
		Bukkit server=start();
		var in=new Scanner(System.in);
		for(String line;in.hasNextLine()&&!(line=in.nextLine()).equals("stop");)
			server.run(line);
		server.plugin.onDisable();
	}
}
