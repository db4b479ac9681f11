/*
 * Shows one tag's details as a passive view driven by TagDetailsPresenter. The presenter is
 * attached once the layout holder exists and is detached on destroy. It calls back into
 * showLoading, showError, showTitle and showParts to change the screen. Back, retry, a part's
 * source and nested-tag clicks go to the presenter, which may answer with closeScreen,
 * openDeepLink or openTag. The tag id travels in an intent extra written by start and read by
 * tagId.
 */
package org.fenvanix.screens.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.BaseActivity
import databinding.TagDetailsBinding
import deeplink.DeepLinkActivityStarter
import dagger.android.AndroidInjection
import javax.inject.Inject
import tagadapter.TagPartsAdapter
import tagdetails.TagDetailsHolder
import tagmodel.TagPart
import tagpresenter.TagDetailsPresenter
import tagpresenter.TagDetailsView

class TagDetailsActivity : BaseActivity(), TagDetailsView {

    @Inject
    lateinit var presenter: TagDetailsPresenter

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    private lateinit var holder: TagDetailsHolder

    /**
     * Throws IllegalArgumentException when the intent lacks the extra, so this screen has to be
     * opened through start.
     */
    val tagId: String
        get() = requireNotNull(intent.getStringExtra(TAG_ID_EXTRA))

    private fun setUpHolder(binding: TagDetailsBinding) {
        holder = TagDetailsHolder(binding).apply {
            toolbar.setOnBackClickListener { presenter.onBackClicked() }
            errorView.setOnRetryClickedListener { presenter.onRetryClicked() }
        }
    }

    override fun showLoading() {
        holder.showLoading()
    }

    override fun showError(error: Throwable) {
        holder.showError(error)
    }

    override fun closeScreen() = onBackPressed()

    override fun openDeepLink(url: String) {
        deepLinkActivityStarter.start(this, url)
    }

    /**
     * Starts another instance of this screen on top of the current one instead of reloading this
     * one in place.
     */
    override fun openTag(tagId: String) = start(this, tagId)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter and deepLinkActivityStarter are set
        // before anything uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = TagDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpHolder(binding)
        // The holder must exist before attach, because every view callback the presenter makes
        // reaches the lateinit holder field.
        presenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun showTitle(title: String) {
        holder.toolbar.title = title
    }

    /**
     * Each call builds a fresh adapter that replaces the previous one, and clicks inside it are
     * routed back to the presenter.
     */
    override fun showParts(parts: List<TagPart>) {
        val adapter = TagPartsAdapter(
            parts,
            sourceAction = { link -> presenter.onTagSourcePressed(link) },
            tagAction = { tagId -> presenter.onNextTagPressed(tagId) }
        )
        holder.recycler.adapter = adapter
        holder.showContent()
    }

    companion object {

        private const val TAG_ID_EXTRA = "tagId"

        fun start(context: Context, tagId: String) {
            val intent = Intent(context, TagDetailsActivity::class.java)
            intent.putExtra(TAG_ID_EXTRA, tagId)
            context.startActivity(intent)
        }
    }
}
