/*
 * Keeps an in-memory list of player names marked as frozen, and cancels movement, combat, block
 * breaking and block placing for anyone on that list. The ss command toggles a named online player
 * in or out of the list, turning their flight on or off at the same time. Each event handler only
 * checks list membership by name, so the list is the one piece of state shared by the command and
 * the listeners. The handlers only take effect after onEnable registers this object as a listener.
 */
package welbero.ArunnPanda;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Freezing extends JavaPlugin implements Listener{

	/**
	 * Holds names, not Player objects, so contains and remove match on the exact name; the list is
	 * lost when the plugin unloads.
	 */
	ArrayList<String>frozen= new ArrayList<String>();
	/**
	 * Read once when the plugin instance is built, with & color codes translated by format; later
	 * config changes do not update it.
	 */
	String prefix = format(getConfig().getString("Prefix"));
	ChatColor red = ChatColor.RED;
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if (frozen.contains(p.getName())){
			// Resetting the destination to the origin keeps a frozen player in place; every move
			// event also resends the whole colored block of chat lines below, with the three
			// configured texts on its fifth to seventh lines.
			e.setTo(e.getFrom());
			p.sendMessage(ChatColor.WHITE + "?????????");
			p.sendMessage(ChatColor.WHITE + "????" + ChatColor.RED + "?" + ChatColor.WHITE+ "????");
			p.sendMessage(ChatColor.WHITE + "???" + ChatColor.RED + "?" + ChatColor.GOLD + ChatColor.BLACK + "?" + ChatColor.GOLD + ChatColor.RED + "?" + ChatColor.WHITE + "???");
			p.sendMessage(ChatColor.WHITE + "??" + ChatColor.RED + "?" + ChatColor.GOLD +"?" + ChatColor.BLACK + "?" + ChatColor.GOLD + "?" + ChatColor.RED + "?" + ChatColor.WHITE + "??");
			p.sendMessage(ChatColor.WHITE + "??" + ChatColor.RED + "?" + ChatColor.GOLD +"?" +ChatColor.BLACK + "?" +ChatColor.GOLD + "?" + ChatColor.RED + "?" + ChatColor.WHITE + "?? "+  ChatColor.DARK_RED + getConfig().getString("Text1"));
			p.sendMessage(ChatColor.WHITE + "??" + ChatColor.RED + "?" + ChatColor.GOLD +"?" + ChatColor.BLACK + "?" + ChatColor.GOLD + "?" +ChatColor.RED + "?" + ChatColor.WHITE + "?? "+  ChatColor.DARK_RED + getConfig().getString("Text2"));
			p.sendMessage(ChatColor.WHITE + "?" + ChatColor.RED + "?"+ ChatColor.GOLD +"???" + ChatColor.BLACK + ChatColor.GOLD + "??" + ChatColor.RED + "?" + ChatColor.WHITE + "? "+ ChatColor.DARK_RED + getConfig().getString("TS"));
			p.sendMessage(ChatColor.RED + "?" +ChatColor.GOLD + "???" +ChatColor.BLACK + "?" + ChatColor.GOLD+ "???" + ChatColor.RED + "?" +ChatColor.WHITE);
			p.sendMessage(ChatColor.RED + "?????????");
			p.sendMessage(ChatColor.WHITE + "?????????");
		}
	}
	
	@EventHandler
	public void onAttack(EntityDamageByEntityEvent e){
		// The two checks run independently, so when a frozen player hits another frozen player the
		// event is cancelled and the attacker receives both messages.
		if(e.getEntity() instanceof Player){
			Player nonattacker = (Player) e.getEntity();
			if (frozen.contains(nonattacker.getName())){
				e.setCancelled(true);
				e.getDamager().sendMessage(prefix + ChatColor.RED + "You cannot attack a frozen player.");
			}
		}if(e.getDamager() instanceof Player) {
			Player attacker = (Player) e.getDamager();
			if (frozen.contains(attacker.getName())) {
				e.setCancelled(true);
				attacker.sendMessage(prefix + ChatColor.RED + "You cannot attack others whilst frozen.");
			}
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if (frozen.contains(p.getName())){
			e.setCancelled(true);
			p.sendMessage(prefix + red + "You can not break blocks while frozen!");
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if (frozen.contains(p.getName())){
			e.setCancelled(true);
			p.sendMessage(prefix + red + "You can not place blocks while frozen!");
		}
	}
	
	/**
	 * Enables Plugin
	 */
	public void onEnable(){
		ConsoleCommandSender c = Bukkit.getConsoleSender();
		c.sendMessage(ChatColor.RED + "=====================");
		c.sendMessage(ChatColor.DARK_AQUA + "Freezing has been enabled");
		c.sendMessage(ChatColor.RED + "=====================");
		// Defaults are copied into the live config, and the bundled config file is written to disk
		// only when none exists yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		// Without this registration, none of the handlers above receive events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	/**
	 * Disables the plugin
	 */
	public void onDisable(){
		ConsoleCommandSender c = Bukkit.getConsoleSender();
		c.sendMessage(ChatColor.RED + "=====================");
		c.sendMessage(ChatColor.DARK_AQUA + "Freezing has been disabled!");
		c.sendMessage(ChatColor.RED + "=====================");
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	/**
	 * Command definition
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Senders lacking freezing.use are refused before the command name is checked, so this
		// gate applies to every command routed here.
		if (!sender.hasPermission("freezing.use")) {
			sender.sendMessage(ChatColor.RED + "No permission!");
			return true;
		}
		
		if (cmd.getName().equalsIgnoreCase("ss")){
			
			if (args.length == 0){
				sender.sendMessage(prefix + ChatColor.RED + "Please specify a player");
				return true;
			}
			if (!sender.hasPermission("freezing.use")){
				return true;
			}
			// Only online players can be found; an offline or unknown name gives null and is
			// reported back to the sender.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null){
				sender.sendMessage(prefix + ChatColor.RED + "Could not find player " + args[0] + "!");
				return true;
			}
			
			// Running the command on a player who is already frozen unfreezes them, so the same
			// command toggles the state.
			if (frozen.contains(target.getName())){
				frozen.remove(target.getName());
				sender.sendMessage(prefix + target.getName() + " has been unfrozen!");
				target.sendMessage(prefix +"You have been unfrozen!");
				target.setAllowFlight(false);
				target.setFlying(false);
				return true;
			}
			frozen.add(target.getName());
			// Flight is enabled on freeze and disabled again in the unfreeze branch above.
			target.setAllowFlight(true);
 			target.setFlying(true);
			sender.sendMessage(prefix + target.getName() + " has been frozen!");
			target.sendMessage(prefix + "You have been frozen!" );
			
		}
		// Always returns true, so Bukkit never prints the command's usage text.
		return true;
	}
	
	/**
	 * Formatting string helper
	 */
	public static String format(String format){
		// Replaces & followed by a valid code character with the section sign, so "&cHi" becomes
		// "Hi" in red.
		return ChatColor.translateAlternateColorCodes('&', format);
	}
	
}
