/*
 * Puts a CleverTapAPI straight into a FirebasePushMessagingService instance's field, with no
 * checks.
 */
package app.push;

import com.clevertap.android.sdk.CleverTapAPI;

import org.fenvanix.push.FirebasePushMessagingService;

public final class PushServiceInjector {
  public static void injectCleverTap(FirebasePushMessagingService instance, CleverTapAPI cleverTapAPI) {
    instance.cleverTapAPI = cleverTapAPI;
  }
}
