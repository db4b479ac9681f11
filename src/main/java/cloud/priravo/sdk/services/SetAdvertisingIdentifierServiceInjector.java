/*
 * Assigns the two dependencies SetAdvertisingIdentifierService uses. The platform identifier is
 * written on every path, while the consent provider is read only when consent is given.
 */
package cloud.priravo.sdk.services;

import consent.ConsentProvider;
import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;

public final class SetAdvertisingIdentifierServiceInjector {
  public static void injectConsentProvider(
      SetAdvertisingIdentifierService instance, ConsentProvider consentProvider) {
    instance.consentProvider = consentProvider;
  }

  public static void injectPlatformIdentifier(
      SetAdvertisingIdentifierService instance, PlatformIdentifier platformIdentifier) {
    instance.platformIdentifier = platformIdentifier;
  }
}
