package app.gdpr;

/**
 * Whether the user accepted the GDPR consent prompt.
 */
public interface GdprApprovalProvider {
  boolean isGdprApproved();
}
