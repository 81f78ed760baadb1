/*
 * Entry point that passes its arguments straight to App.main.
 */
package com.jalneria.simulator;

public class launcher {
	public static void main(String[] args) {
		App.main(args);
	}
}
