/*
 * Holds the custom JPush message permission name as a string constant.
 */
package com.norvirel.fqchildren;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.norvirel.fqchildren.permission.JPUSH_MESSAGE";
  }
}
