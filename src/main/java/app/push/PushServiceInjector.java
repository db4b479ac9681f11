package app.push;

import com.clevertap.android.sdk.h_2;

import org.fenvanix.push.FirebasePushMessagingService;

public final class PushServiceInjector {
  /**
   * Writes the field directly. Since the service lives in another package, cleverTapAPI must be
   * public.
   */
  public static void injectCleverTap(FirebasePushMessagingService instance, h_2 cleverTapAPI) {
    instance.cleverTapAPI = cleverTapAPI;
  }
}
