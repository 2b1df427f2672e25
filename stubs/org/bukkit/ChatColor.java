// Bukkit stand-in.
package org.bukkit;

public enum ChatColor{
	BLACK,DARK_AQUA,DARK_RED,GOLD,RED,WHITE;

	public String toString(){
		return "\u00a7"+"0346cf".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char c,String s){
		// Unlike Bukkit, the code letter keeps its case here.
		return s.replaceAll("\\Q"+c+"\\E(?=[0-9A-FK-ORa-fk-or])","\u00a7");
	}
}
