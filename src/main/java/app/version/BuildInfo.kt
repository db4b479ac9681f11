/*
 * Holds a fixed build number and version name; VersionUpgradeChecker reads buildNumber.
 */
package app.version

class BuildInfo {
    val buildNumber: Int = 584
    val versionName: String = "3.67.0"
}
