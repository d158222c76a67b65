/*
 * Reads the optional "local_testing_dir" string from the app's manifest meta-data. The static
 * method returns null when the package is not found, when there is no meta-data bundle, or when
 * the key is absent or not a String. An instance only carries the Context used to build a
 * ContextProvider.
 */
package app.errors;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class LocalTestingDirResolver {
  public final Context context;

  public LocalTestingDirResolver(Context context) {
    this.context = context;
  }

  public static String getLocalTestingDir(Context context) {
    BaseBundle bundle;
    try {
      bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
    if (bundle == null) {
      return null;
    }
    return bundle.getString("local_testing_dir");
  }
}
