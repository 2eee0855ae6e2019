package com.norsania.norsania;

/**
 * The build configuration the Android Gradle build generates; this build does not make it.
 * ADJUST_SECRET is empty: no Adjust app secret is configured (AdjustHelper then leaves it unset).
 */
public final class BuildConfig {
  public static final int[] ADJUST_SECRET = new int[0];
}
