/*
 * Callbacks for attaching to and detaching from an engine through an ActivityBinding, and for
 * configuration-change reattachment.
 */
package app.plugin.activity;

import androidx.annotation.NonNull;

public interface PluginLifecycleListener {
  void onAttachedToEngine(@NonNull ActivityBinding binding);

  void onDetachedFromEngine(@NonNull ActivityBinding binding);

  void onReattachedToActivityForConfigChanges();

  void onDetachedFromActivityForConfigChanges();

}
