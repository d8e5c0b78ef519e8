/*
 * Runs the game in a fixed-size desktop window the size of the virtual screen, with a billing stub
 * standing in for the phone's SIM and pay services.
 */
package com.sg.cyvidex.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.stub.GBillingStub;

public class DesktopLauncher {
	public static void main(String[] args) {
		// Set before the application starts, so it is in place before create runs.
		GMain.dialog = new GBillingStub();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("cyvidex");
		config.setWindowedMode(GMain.screenWidth, GMain.screenHeight);
		config.setResizable(false);
		new Lwjgl3Application(new GMain(), config);
	}
}
