package com.calvovo.jielema;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * The permission prefix is the application id, not this Java package.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.calvovo.xianjingdai.permission.JPUSH_MESSAGE";
  }
}
