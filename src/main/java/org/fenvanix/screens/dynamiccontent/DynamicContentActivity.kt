/*
 * Shows a stack of web pages in a pager that the user cannot swipe, starting with the URL from the
 * launching intent. FragmentStackAdapter owns the stack. pushFragment adds a page and scrolls to
 * it through setCurrentFragment. popFragment removes the top page, and once the stack is empty the
 * activity finishes with no result. WebViewModel LiveData events push pages, start deep links,
 * recolour the status bar and pop pages.
 */
package org.fenvanix.screens.dynamiccontent

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.PagerBinding
import deeplink.DeepLinkActivityStarter
import dagger.android.AndroidInjection
import app.extensions.finishWithNoResult
import app.viewmodel.ActivityFactoryLambda
import gdpr.consent.GdprFlowActivity
import javax.inject.Inject
import org.fenvanix.screens.universal.javascript.deserializers.NotchParamsData
import app.webview.FragmentStackAdapter
import app.webview.WebViewModel

private const val DISPLAY_LIMIT = 8

class DynamicContentActivity : GdprFlowActivity() {

    private lateinit var binding: PagerBinding
    private lateinit var viewPagerAdapter: FragmentStackAdapter
    private val viewModel: WebViewModel by viewModels(factoryProducer = ActivityFactoryLambda(this))
    @Inject lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so deepLinkActivityStarter is set before the base
        // class does any work.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = PagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter must exist before the observers are registered, because the dynamic content
        // and refresh observers use viewPagerAdapter.
        setupViewPager()
        observeViewModel()
    }

    private fun setupViewPager() {
        viewPagerAdapter = FragmentStackAdapter(
            activity = this,
            setCurrentFragment = { position, smoothScroll -> binding.pager.setCurrentItem(position, smoothScroll) },
            onBackStackEmpty = { finishWithNoResult(this) }
        )
        binding.pager.let {
            it.adapter = viewPagerAdapter
            // Swiping is off. Pages change only through pushFragment and popFragment, which scroll
            // the pager via setCurrentFragment.
            it.isUserInputEnabled = false
            // Up to eight pages on each side of the current one stay attached instead of being
            // rebuilt.
            it.offscreenPageLimit = DISPLAY_LIMIT
        }
        // With no intent data, the text "null" is pushed, because toString on a null Uri returns
        // that string.
        val targetUrl = intent.data.toString()
        viewPagerAdapter.pushFragment(targetUrl, previousViewIsDynamic = false)
    }

    private fun observeViewModel() {
        viewModel.dynamicContentEvents.observe(this) { event ->
            viewPagerAdapter.pushFragment(url = event.url, previousViewIsDynamic = true)
        }
        viewModel.webEvents.observe(this) { event ->
            deepLinkActivityStarter.start(this, deeplink = event.deepLink)
        }
        viewModel.notchParams.observe(this) { event ->
            setNotchColor(event)
        }
        viewModel.refreshEvents.observe(this) { event ->
            navigateBack()
        }
    }

    private fun setNotchColor(data: NotchParamsData) {
        // parseColor throws IllegalArgumentException if backgroundColor is not a colour string it
        // understands.
        window.statusBarColor = Color.parseColor(data.backgroundColor)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val url = intent.data.toString()
        // A new URL goes to the view model instead of straight onto the stack.
        viewModel.onUrlClicked(url)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back pops the top page; popping the last one closes the screen.
        navigateBack()
    }

    private fun navigateBack() {
        viewPagerAdapter.popFragment()
    }
}
