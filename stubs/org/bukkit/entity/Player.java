// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender{
	public boolean allowFlight,flying;
	public Location at=new Location(0,64,0);

	public Player(String name){
		super(name);
	}

	public String getName(){
		return name;
	}

	public void setAllowFlight(boolean allowFlight){
		this.allowFlight=allowFlight;
	}

	/**
	 * No error when flight isn't allowed, unlike Bukkit, which throws.
	 */
	public void setFlying(boolean flying){
		this.flying=flying;
	}
}
