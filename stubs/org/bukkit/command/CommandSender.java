// Bukkit stand-in.
package org.bukkit.command;

public class CommandSender{
	protected final String name;
	public String last,granted;

	public CommandSender(String name){
		this.name=name;
	}

	public void sendMessage(String message){
		last=message;
		System.out.println(name==null?message:name+": "+message);
	}

	public boolean hasPermission(String permission){
		// Players hold at most one permission string here, unlike Bukkit.
		return name==null||permission.equals(granted);
	}
}
