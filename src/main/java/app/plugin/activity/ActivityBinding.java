/*
 * Gives plugin code its host Activity and lets it register and unregister listeners for activity
 * results, permission results, new intents, user-leave hints and saved-state events; each add
 * method has a matching remove.
 */
package app.plugin.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rb.PluginRegistry;

public interface ActivityBinding {
  @NonNull
  Activity getActivity();

  /**
   * Declared as Object, so callers must cast it to whatever lifecycle type the implementation
   * returns.
   */
  @NonNull
  Object getLifecycle();


  void addActivityResultListener(@NonNull PluginRegistry.ActivityResultListener listener);

  void removeActivityResultListener(@NonNull PluginRegistry.ActivityResultListener listener);

  void addRequestPermissionsResultListener(@NonNull PluginRegistry.RequestPermissionsResultListener listener);

  void removeRequestPermissionsResultListener(@NonNull PluginRegistry.RequestPermissionsResultListener listener);

  void addOnNewIntentListener(@NonNull PluginRegistry.NewIntentListener listener);

  void removeOnNewIntentListener(@NonNull PluginRegistry.NewIntentListener listener);

  void addOnUserLeaveHintListener(@NonNull PluginRegistry.UserLeaveHintListener listener);

  void removeOnUserLeaveHintListener(@NonNull PluginRegistry.UserLeaveHintListener listener);

  void addOnSaveStateListener(@NonNull SaveStateListener listener);

  void removeOnSaveStateListener(@NonNull SaveStateListener listener);


  /**
   * The save callback always gets a non-null bundle to write into, while the restore callback must
   * handle a null bundle.
   */
  interface SaveStateListener {
    void onSaveInstanceState(@NonNull Bundle bundle);

    void onRestoreInstanceState(@Nullable Bundle bundle);

  }
}
