/*
 * Holds one permission name constant, identical across every Manifest class shown.
 */
package com.peltabex.android.managedvariables;

public final class Manifest {
	public static final class permission {
		public static final java.lang.String C2D_MESSAGE = "com.valdano.b10runner.permission.C2D_MESSAGE";
	}
}
