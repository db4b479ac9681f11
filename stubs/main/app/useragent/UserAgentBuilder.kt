// Part of the stand-in for the ad service's client library: a User-Agent of the form
// "<app>/<version> Android <release>".
package app.useragent

class UserAgentBuilder {
    fun build(appName: String, appVersion: String, androidRelease: String) = "$appName/$appVersion Android $androidRelease"
}
