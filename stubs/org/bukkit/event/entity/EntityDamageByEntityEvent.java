// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event{
	/**
	 * Both sides are players here, not Bukkit's general entities.
	 */
	final Player damager,entity;

	public EntityDamageByEntityEvent(Player damager,Player entity){
		this.damager=damager;
		this.entity=entity;
	}

	public Player getDamager(){
		return damager;
	}

	public Player getEntity(){
		return entity;
	}
}
