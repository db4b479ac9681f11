/*
 * Hosts a paged screen of tag preferences backed by TagsPreferencesViewModel. onCreate binds the
 * layout and wires retry, page changes, both buttons and the back arrow to view-model calls. It
 * then registers observers for state, tags, error, empty and events before calling load. Each
 * observer forwards values to the shared holder, and the state observer also feeds tag lists to
 * the pager adapter. Any event closes the screen, and only Done sets RESULT_OK first.
 */
package org.fenvanix.screens.tagspreferences

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import ui.BaseActivity
import databinding.TagsPreferencesBinding
import app.extensions.closeActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import tagpreferences.Done
import tagpreferences.TagPreferencesAdapter
import tagpreferences.TagsPreferencesEvent
import tagpreferences.TagsPreferencesHolder

class TagsPreferencesActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: TagsPreferencesViewModel.Factory

    private lateinit var viewPager: ViewPager2

    /**
     * Created lazily on first access, which happens after injection in onCreate, so
     * viewModelFactory is already set by then.
     */
    private val viewModel: TagsPreferencesViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // The view model comes from the injected factory; the saved state handle is not passed on.
            override fun <T : ViewModel?> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.onPageSelected(position)
        }
    }

    private fun bindLayout(binding: TagsPreferencesBinding): TagsPreferencesHolder {
        val holder = TagsPreferencesHolder(binding)
        holder.errorView.setOnRetryClickedListener { viewModel.onRetryClicked() }
        // Kept in a field so that onDestroy can unregister the same callback instance.
        viewPager = holder.viewPager
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        holder.primaryButton.setOnClickListener { viewModel.onPrimaryClicked() }
        holder.secondaryButton.setOnClickListener { viewModel.onSecondaryClicked() }
        holder.toolbar.setOnBackClickListener { viewModel.onBackButtonClicked() }
        return holder
    }

    private fun handleResult(event: TagsPreferencesEvent) {
        // Every event finishes the screen, but only Done marks it successful. The result is set
        // before onBackPressed so it is in place when the screen closes.
        if (event == Done) {
            setResult(Activity.RESULT_OK)
        }
        onBackPressed()
    }

    private fun observeViewModel(holder: TagsPreferencesHolder, adapter: TagPreferencesAdapter) {
        viewModel.state.observe(this, TagStateObserver(holder, adapter))
        viewModel.tags.observe(this, TagListObserver(holder))
        viewModel.error.observe(this, TagErrorObserver(holder))
        viewModel.empty.observe(this, TagEmptyObserver(holder))
        viewModel.events.observe(this) { event -> handleResult(event) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = TagsPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val holder = bindLayout(binding)
        val adapter = TagPreferencesAdapter { tag -> viewModel.onTagPreferenceClicked(tag) }
        holder.viewPager.adapter = adapter
        observeViewModel(holder, adapter)
        // Observers are registered before load, so the states that load produces reach the holder
        // and adapter.
        viewModel.load()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy releases the pager's hold on the listener, an inner
        // object that captures this activity.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }
}
