/*
 * Turns a string into bytes and back by XOR with a repeating key, which is the UTF-8 bytes of
 * Arrays.toString(salt). reveal applies the same XOR, so it gives back the original string for
 * bytes made by the first method, as long as salt's text has not changed in between.
 */
package com.ixravel.util.obfuscator;

import kotlin.jvm.internal.Reflection;

import com.ixravel.base.BaseApplication;

import java.nio.charset.Charset;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import kotlin.text.Charsets;

public final class ObfuscatorKt {

  @NotNull
  private static final Object[] salt = new Object[]{BaseApplication.class, Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Integer.TYPE)};

  @NotNull
  public static final byte[] obfuscate(@NotNull String string) {
    Charset charset = Charsets.UTF_8;
    byte[] bytes = string.getBytes(charset);
    String out = Arrays.toString(salt);
    byte[] saltBytes = out.getBytes(charset);
    int saltSize = saltBytes.length;
    byte[] obfuscatedBytes = new byte[bytes.length];
    int length = bytes.length;
    for (int i = 0; i < length; i++) {
      // Key bytes repeat in a cycle. For example, with a 40-byte key, input byte 41 uses key byte
      // 41 % 40 = 1.
      obfuscatedBytes[i] = (byte) (bytes[i] ^ saltBytes[i % saltSize]);
    }
    String out2 = Arrays.toString(obfuscatedBytes);
    return obfuscatedBytes;
  }

  @NotNull
  public static final String reveal(@NotNull byte[] key) {
    String out = Arrays.toString(salt);
    byte[] saltBytes = out.getBytes(Charsets.UTF_8);
    int saltSize = saltBytes.length;
    byte[] revealedKey = new byte[key.length];
    int length = key.length;
    for (int i = 0; i < length; i++) {
      revealedKey[i] = (byte) (key[i] ^ saltBytes[i % saltSize]);
    }
    return new String(revealedKey, Charsets.UTF_8);
  }
}
