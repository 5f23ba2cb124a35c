/*
 * Holds one process-wide Context, which stays null until some caller assigns it.
 */
package com.solrolix.system;

import android.content.Context;

public class AndroidSystemHelper {
	// Read by the native game.
	public static Context context;
}
