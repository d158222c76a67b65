/*
 * Keeps app settings and the signed-in customer in an encrypted SharedPreferences file named
 * "Generic_SharedPreferences". getInstance returns the static instance field as it stands, which
 * is null until something assigns it, so the store must be created and assigned before callers
 * such as Logger use it. All instance methods are synchronized on the instance, and Logger, which
 * reads the preferences field directly, locks the same object. Strings read back as "" and the
 * provider as 0 when unset. Customer and loyalty are kept as Gson JSON and come back as null when
 * absent.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.errors.AppUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;

public final class PreferencesStore {
   public static PreferencesStore instance;
   public static Context context;
   public androidx.security.crypto.EncryptedSharedPreferences preferences;

   /**
    * Builds a master key with the AES256-GCM scheme, then opens the encrypted file with it. Any
    * key or IO failure is rethrown as an unchecked RuntimeException, so construction either
    * completes or throws.
    */
   public PreferencesStore(Context context) {
      try {
         androidx.security.crypto.MasterKey.Builder builder = new androidx.security.crypto.MasterKey.Builder(context);
         builder.setKeyScheme(androidx.security.crypto.MasterKey.KeyScheme.AES256_GCM);
         // Keys are encrypted with AES256-SIV and values with AES256-GCM.
         this.preferences = (androidx.security.crypto.EncryptedSharedPreferences)androidx.security.crypto.EncryptedSharedPreferences.create(context, "Generic_SharedPreferences", builder.build(), androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
      } catch (GeneralSecurityException | IOException exception) {
         throw new RuntimeException(exception);
      }
   }

   public static synchronized PreferencesStore getInstance() {
      return instance;
   }

   public final synchronized void setDeviceName(String deviceName) {
      // apply() updates the in-memory values at once and writes to disk in the background, so a
      // later read in the same process sees the new value.
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.preferences.edit();
      editor.putString("device", deviceName);
      editor.apply();
   }

   public final synchronized void setDeviceId(String deviceId) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.preferences.edit();
      editor.putString("device_id", deviceId);
      editor.apply();
   }

   public final synchronized String getDeviceId() {
      return this.preferences.getString("device_id", "");
   }

   public final synchronized void setToken(String token) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.preferences.edit();
      editor.putString("token", token);
      editor.apply();
   }

   public final synchronized String getToken() {
      return this.preferences.getString("token", "");
   }

   public final synchronized void setPassword(String password) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.preferences.edit();
      editor.putString("password", password);
      editor.apply();
   }

   public final synchronized void setUniqueId(String id) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.preferences.edit();
      editor.putString("unique_id", id);
      editor.apply();
   }

   public final synchronized String getUniqueId() {
      return this.preferences.getString("unique_id", "");
   }

   public final synchronized void setFirebaseId(String id) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.preferences.edit();
      editor.putString("firebase", id);
      editor.apply();
   }

   public final synchronized String getFirebaseId() {
      return this.preferences.getString("firebase", "");
   }

   public final synchronized void setProvider(int provider) {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.preferences.edit();
      editor.putInt("provider", provider);
      editor.apply();
   }

   /**
    * The sign-in provider last stored: 1 Google, 4 Facebook, 0 when none was.
    */
   public final synchronized int getProvider() {
      return this.preferences.getInt("provider", 0);
   }

   /**
    * Overwrites the secret with an empty string instead of removing the key, so a later read finds
    * "" rather than a missing entry.
    */
   public final synchronized void clearSecret() {
      SharedPreferences.Editor editor = (SharedPreferences.Editor)this.preferences.edit();
      editor.putString("secret", "");
      editor.apply();
   }

   /**
    * Deserializes the stored JSON on each call, so each call returns a new Customer object.
    * Changes to that object are not kept unless it is passed back to setCustomer.
    */
   public final synchronized Customer getCustomer() {
      String json = this.preferences.getString("customer", null);
      if (json != null) {
         Gson gson = AppUtils.getGson();
         Type type = (new PreferencesStore.CustomerTypeToken()).getType();
         return (Customer)gson.fromJson(json, type);
      } else {
         return null;
      }
   }

   public final synchronized Loyalty getLoyalty() {
      String json = this.preferences.getString("customer_loyalty", null);
      if (json != null) {
         Gson gson = AppUtils.getGson();
         Type type = (new PreferencesStore.LoyaltyTypeToken()).getType();
         return (Loyalty)gson.fromJson(json, type);
      } else {
         return null;
      }
   }

   /**
    * Null removes the loyalty key, so getLoyalty returns null afterwards.
    */
   public final synchronized void setLoyalty(Loyalty loyalty) {
      SharedPreferences.Editor editor = this.preferences.edit();
      if (loyalty != null) {
         String json = (new Gson()).toJson(loyalty);
         ((SharedPreferences.Editor)editor).putString("customer_loyalty", json);
      } else {
         ((SharedPreferences.Editor)editor).remove("customer_loyalty");
      }

      ((SharedPreferences.Editor)editor).apply();
   }

   /**
    * Passing null signs the customer out: the customer JSON and the stored password are both
    * removed in one apply.
    */
   public final synchronized void setCustomer(Customer customer) {
      SharedPreferences.Editor editor = this.preferences.edit();
      if (customer != null) {
         String json = (new Gson()).toJson(customer);
         ((SharedPreferences.Editor)editor).putString("customer", json);
      } else {
         SharedPreferences.Editor encryptedEditor = (SharedPreferences.Editor)editor;
         encryptedEditor.remove("customer");
         encryptedEditor.remove("password");
      }

      ((SharedPreferences.Editor)editor).apply();
   }

   /**
    * Each call costs a full JSON parse, since it goes through getCustomer.
    */
   public final synchronized boolean hasCustomer() {
      return this.getCustomer() != null;
   }

   /**
    * These TypeToken subclasses let Gson read the target type from their generic superclass.
    */
   static class CustomerTypeToken extends TypeToken<Customer> {
      public CustomerTypeToken() {
      }
   }

   static class LoyaltyTypeToken extends TypeToken<Loyalty> {
      public LoyaltyTypeToken() {
      }
   }
}
