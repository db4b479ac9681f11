/*
 * Mutable holder for a single boolean switch that starts as false.
 */
package webview2

class NavigationFlag {
    var enabled: Boolean = false
}
