/*
 * Callbacks a host forwards from an Activity to plugin code: attaching with an activity provider
 * and Lifecycle, detaching either for a configuration change or fully, and passing on intents,
 * saved state, user-leave hints, activity results and permission results.
 */
package app.plugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import bb.ActivityProvider;

public interface ActivityLifecycleHooks {
  void onAttachedToActivity(@NonNull ActivityProvider<Activity> provider,
      @NonNull Lifecycle lifecycle);

  void onDetachedFromActivityForConfigChanges();

  void onNewIntent(@NonNull Intent intent);

  void onDetachedFromActivity();

  void onSaveInstanceState(@NonNull Bundle bundle);

  void onRestoreInstanceState(@Nullable Bundle bundle);

  void onUserLeaveHint();

  boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

  boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults);

}
