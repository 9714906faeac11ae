/*
 * Exposes one permission name string as a compile-time constant for this package's code.
 */
package com.peltabex.mediation.fusesdk;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.valdano.b10runner.permission.C2D_MESSAGE";
  }
}
