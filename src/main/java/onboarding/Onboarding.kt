/*
 * Declares an empty singleton object with no members in the onboarding package.
 */
package onboarding

object Onboarding {

}
