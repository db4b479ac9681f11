/*
 * Assigns the event reporter and session provider that ReportEventService.onHandleWork calls; both
 * must be set before any job runs.
 */
package cloud.priravo.sdk.services;

import reporting.EventReporter;
import session.SessionProvider;

public final class ReportEventServiceInjector {
  public static void injectEventReporter(
      ReportEventService instance, EventReporter eventReporter) {
    instance.eventReporter = eventReporter;
  }

  public static void injectSessionProvider(
      ReportEventService instance, SessionProvider sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }
}
