/*
 * Opens a URL taken from the launching intent outside the app, in a Custom Tab, and finishes at
 * once without showing its own screen. start packs the URL and a flag into extras. onCreate reads
 * the URI, passes it through the injected tagger, and picks a route by the flag. With the flag
 * set, Chrome and then Samsung Internet are tried; otherwise a default Custom Tab is launched.
 * Failures end in a toast.
 */
package org.fenvanix.screens.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.extensions.canResolve
import app.extensions.showToast
import dagger.android.AndroidInjection
import intents.containsExtra
import javax.inject.Inject
import app.platform.PlatformUrlTagger
import app.resources.ColorIds
import app.resources2.StringIds
import ui.BaseActivity

class WebViewActivity : BaseActivity() {

    @Inject
    lateinit var webViewUriService: PlatformUrlTagger

    /**
     * Launches nothing: it builds an ACTION_VIEW intent pinned to pkg and returns canResolve's
     * answer, which callers use as the gate before openInCustomTab.
     */
    private fun openInPackage(
        pkg: String,
        uri: Uri
    ): Boolean {
        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                data = uri
                setPackage(pkg)
            }

        return canResolve(intent)
    }

    private fun openInCustomTab(
        pkg: String,
        uri: Uri
    ) {
        customTabsIntentFor(pkg).launchUrl(this@WebViewActivity, uri)
    }

    private fun buildCustomTabsIntent(): CustomTabsIntent {
        // The toolbar takes the app's primary color, set as the default scheme params.
        val colorPrimary = ContextCompat.getColor(this, ColorIds.primary)

        val params =
            CustomTabColorSchemeParams
                .Builder()
                .setToolbarColor(colorPrimary)
                .build()

        return CustomTabsIntent
            .Builder()
            .setDefaultColorSchemeParams(params)
            .build()
    }

    private fun customTabsIntentFor(pkg: String): CustomTabsIntent =
        buildCustomTabsIntent().also {
            it.intent.setPackage(pkg)
        }

    /**
     * The intent's data URI wins over the bundle_url extra; with neither, null is returned and
     * onCreate opens nothing.
     */
    private fun getUriFromIntent(): Uri? =
        intent.run {
            when {
                data != null -> data
                containsExtra("bundle_url") -> Uri.parse(getStringExtra("bundle_url"))

                else -> null
            }
        }

    private fun openCustomTabOrFallback(uri: Uri) {
        try {
            // No package is set, so the system picks the Custom Tabs provider; if no activity can
            // handle it, a toast is shown instead of crashing.
            buildCustomTabsIntent().launchUrl(this, uri)
        } catch (e: ActivityNotFoundException) {
            showToast(StringIds.dupa_o_coc_nie_poszlo_by_mogl_byc_bez_chrome_panie_byl)
        }
    }

    /**
     * Chrome is preferred; Samsung Internet is tried only when Chrome cannot resolve; with
     * neither, a toast is shown.
     */
    private fun openInBrowserPackages(uri: Uri) {
        if (openInPackage("com.android.chrome", uri)) {
            openInCustomTab("com.android.chrome", uri)
            return
        }

        if (openInPackage("com.sec.android.app.sbrowser", uri)) {
            openInCustomTab("com.sec.android.app.sbrowser", uri)
            return
        }

        showToast(StringIds.wez_nie_zdzwaniaj_juz_dupy_ze_mna_tylko_zainstaluj_normalna_przegladarke)
    }

    private fun openUri(uri: Uri) {
        if (isUseSpecificPackages()) {
            openInBrowserPackages(uri)
        } else {
            openCustomTabOrFallback(uri)
        }
    }

    private fun isUseSpecificPackages(): Boolean =
        intent.getBooleanExtra("bundle_use_specific_packages", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so webViewUriService is set before anything uses
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        getUriFromIntent()?.let {
            val uri = webViewUriService.addPlatformParam(it)
            openUri(uri)
        }

        // Runs whatever the outcome, including a null URI.
        finish()
    }

    companion object {
        fun start(
            context: Context,
            url: String,
            useSpecificPackages: Boolean = false,
            title: String? = null
        ) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("bundle_url", url)
            intent.putExtra("bundle_title", title)
            intent.putExtra("bundle_use_specific_packages", useSpecificPackages)
            context.startActivity(intent)
        }
    }
}
