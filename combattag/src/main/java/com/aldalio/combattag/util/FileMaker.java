/*
 * Creates each named YAML file under CombatTag.path if it is absent, and logs whether it was
 * created or found; the directory list is empty, so no folders are made.
 */
package com.aldalio.combattag.util;

import com.aldalio.combattag.CombatTag;

import java.io.File;
import java.io.IOException;

public class FileMaker {

	private static String path = CombatTag.path;



	public FileMaker(){

		String[] directories = {};

		for(String dirname:directories){
			new File(path + "/" + dirname).mkdirs();
		}
		
		String[] files = {"loggedplayers"};
		
		for (String filename:files){
			File ymlFile = new File(path + "/" + filename + ".yml");
			if(!ymlFile.exists()){
				try{
					// A failure is only printed, and the loop goes on to the next file.
					ymlFile.createNewFile();
					CombatTag.log.info("[" + CombatTag.name + "] " + path + "/" + filename + ".yml created.");
				}
				catch(IOException e){
					e.printStackTrace();
				}
			}
			else{
				CombatTag.log.info("[" + CombatTag.name + "] " + path + "/" + filename + ".yml found.");
			}
		}
	}

}
