// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event{
	final Player player;
	public Location to;

	public PlayerMoveEvent(Player player,Location to){
		this.player=player;
		this.to=to;
	}

	public Player getPlayer(){
		return player;
	}

	public Location getFrom(){
		// Read live from the player, unlike Bukkit, which stores the start location.
		return player.at;
	}

	public void setTo(Location to){
		this.to=to;
	}
}
