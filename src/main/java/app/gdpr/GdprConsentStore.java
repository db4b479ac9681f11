/*
 * Keeps the GDPR answer, whether a choice was made, and two timestamps as four preferences in one
 * PreferenceStore, each under its own key. Each getter or setter reads or writes one preference,
 * and both flags default to false when unset. resetGdprState bypasses the preference objects and
 * removes all four keys through the store.
 */
package app.gdpr;

import app.preferences.BooleanPreference;
import app.preferences.LongPreference;
import app.preferences.PreferenceStore;

/**
 * The user's answer to the GDPR consent prompt, when it was given, and when the prompt was first
 * seen. Timestamps read null until stored.
 */
public final class GdprConsentStore implements GdprApprovalProvider {
  /**
   * The preference objects and resetGdprState share these keys, so a reset clears exactly what the
   * setters wrote.
   */
  private static final String GDPR_APPROVED = "gdprApproved";
  private static final String USER_CHOICE_MADE = "gdprUserChoiceMade";
  private static final String USER_CHOICE_MADE_TIMESTAMP = "gdprUserChoiceMadeTimestamp";
  private static final String PROMPT_SEEN_TIMESTAMP = "gdprPromptSeenTimestamp";

  private final PreferenceStore store;
  private final BooleanPreference gdprApproved;
  private final BooleanPreference userChoiceMade;
  private final LongPreference userChoiceMadeTimestamp;
  private final LongPreference promptSeenTimestamp;

  public GdprConsentStore(PreferenceStore store) {
    this.store = store;
    gdprApproved = new BooleanPreference(store, GDPR_APPROVED);
    userChoiceMade = new BooleanPreference(store, USER_CHOICE_MADE);
    userChoiceMadeTimestamp = new LongPreference(store, USER_CHOICE_MADE_TIMESTAMP);
    promptSeenTimestamp = new LongPreference(store, PROMPT_SEEN_TIMESTAMP);
  }

  @Override
  public boolean isGdprApproved() {
    return gdprApproved.get(false);
  }

  public void setGdprApproved(boolean approved) {
    gdprApproved.set(approved);
  }

  public boolean isUserChoiceMade() {
    return userChoiceMade.get(false);
  }

  /**
   * The flag can only be set to true here; only resetGdprState clears it.
   */
  public void setUserChoiceMade() {
    userChoiceMade.set(true);
  }

  public Long getUserChoiceMadeTimestamp() {
    return userChoiceMadeTimestamp.get();
  }

  public void setUserChoiceMadeTimestamp(Long timestamp) {
    userChoiceMadeTimestamp.set(timestamp);
  }

  public Long getPromptSeenTimestamp() {
    return promptSeenTimestamp.get();
  }

  public void setPromptSeenTimestamp(Long timestamp) {
    promptSeenTimestamp.set(timestamp);
  }

  /**
   * Forgets the answer and both timestamps, so the prompt shows again as on a first start.
   */
  public void resetGdprState() {
    // All four removals go into one editor and are committed by a single apply, so none is cleared
    // without the others.
    store.getPreferences().edit()
        .remove(GDPR_APPROVED)
        .remove(USER_CHOICE_MADE)
        .remove(USER_CHOICE_MADE_TIMESTAMP)
        .remove(PROMPT_SEEN_TIMESTAMP)
        .apply();
  }
}
