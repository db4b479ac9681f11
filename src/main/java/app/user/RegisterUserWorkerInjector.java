package app.user;

import org.fenvanix.user.profile.register.RegisterUserWorker;

public final class RegisterUserWorkerInjector {
  /**
   * Injects dependencies into the supplied {@code RegisterUserWorker}.
   */
  public static void injectMember(RegisterUserWorker registerUserWorker,
      UserAuthInitializer registrar) {
    // Direct field write; registrar must be public, since the worker is in another package.
    registerUserWorker.registrar = registrar;
  }
}
