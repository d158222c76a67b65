/*
 * Holds three byte-array constants in one shared instance. Each getter returns the same array
 * object every time, so a caller that writes into a returned array changes it for all later
 * callers.
 */
package com.ixravel.util.obfuscator;

import org.jetbrains.annotations.NotNull;

public final class Keychain {

  @NotNull
  public static final Keychain INSTANCE = new Keychain();
  @NotNull
  private static final byte[] ENV_PASSWORD = {};
  @NotNull
  private static final byte[] SHIP_BOOK_APP_ID = {};
  @NotNull
  private static final byte[] SHIP_BOOK_APP_KEY = {};
  private Keychain() {
  }

  @NotNull
  public final byte[] getENV_PASSWORD() {
    return ENV_PASSWORD;
  }

  @NotNull
  public final byte[] getSHIP_BOOK_APP_ID() {
    return SHIP_BOOK_APP_ID;
  }

  @NotNull
  public final byte[] getSHIP_BOOK_APP_KEY() {
    return SHIP_BOOK_APP_KEY;
  }
}
