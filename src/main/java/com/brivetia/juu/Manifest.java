/*
 * Holds the custom permission name JPUSH_MESSAGE under the app package.
 */
package com.brivetia.juu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.brivetia.juu.permission.JPUSH_MESSAGE";
  }
}
