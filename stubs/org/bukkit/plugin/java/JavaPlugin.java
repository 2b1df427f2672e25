// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	final Path file=Path.of("plugins",(String)Bukkit.getServer().description.get("name"),"config.yml");
	Map<String,Object> config;

	public class Config{
		public String getString(String path){
			// Top-level keys only here; Bukkit follows dotted paths.
			return (String)config.get(path);
		}

		public Config options(){
			return this;
		}

		/**
		 * Ignored here; Bukkit copies missing defaults into the config.
		 */
		public void copyDefaults(boolean copy){
		}
	}

	public Config getConfig(){
		if(config==null)
			try(InputStream in=Files.exists(file)?Files.newInputStream(file):getClass().getResourceAsStream("/config.yml")){
				config=new Yaml().load(in);
			}catch(IOException e){
				throw new RuntimeException(e);
			}
		return new Config();
	}

	public void saveDefaultConfig(){
		if(!Files.exists(file))
			try{
				Files.createDirectories(file.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"),file);
			}catch(IOException e){
				throw new RuntimeException(e);
			}
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args){
		return false;
	}
}
