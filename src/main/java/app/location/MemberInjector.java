/*
 * Performs field injection for LocationPermissionDialog: each static method writes one dependency
 * straight into a dialog field. Those fields must therefore be visible from this package.
 */
package app.location;


public final class MemberInjector {
  public static void injectOwner(LocationPermissionDialog instance,
      VersionChecker versionValidator) {
    instance.versionValidator = versionValidator;
  }

  public static void injectNavigator(LocationPermissionDialog instance,
      LocationPermissionViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
