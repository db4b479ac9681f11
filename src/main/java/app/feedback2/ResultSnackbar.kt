/*
 * Shows an error, a product result with score, or a loading spinner inside one bottom bar that is
 * reused across calls. showLoading hides the content and shows the spinner with an indefinite
 * duration; showError and showProduct fill texts, image and score, then switch to a long duration
 * and show the bar. The hash of the last shown data lets a repeated result skip refilling and
 * reanimating. A shimmer started with the texts runs until the Coil image request for the icon
 * succeeds or fails.
 */
package app.feedback2

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.AnimationIds
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources.LayoutIds
import app.resources2.StringIds
import app.resources.ViewIds
import coil.Coil
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import elrelia.ElreliaErrorData
import org.fenvanix.screens.scanner.ElreliaProductData
import org.fenvanix.screens.scanner.Score
import screens.product.adapter.RoundedDrawables
import screens.product.adapter.ScoreProgressBarStyler

/**
 * Instances come only from create; starting with LENGTH_INDEFINITE keeps the bar up until a result
 * switches it to LENGTH_LONG.
 */
class ResultSnackbar private constructor(parent: ViewGroup) :
    CustomSnackbar(parent, BaseTransientBottomBar.LENGTH_INDEFINITE, LayoutIds.resultSnackbar) {

    /**
     * Hash of the data now on screen. It is 0 until the first error or product is shown, and again while loading.
     */
    private var lastHash: Int = 0

    /**
     * The views are looked up once, at construction, from the inflated layout.
     */
    private val titleText: TextView = view.findViewById<TextView>(ViewIds.snackbarTitle)
    private val messageText: TextView = view.findViewById<TextView>(ViewIds.snackbarMessage)
    private val iconView: ImageView = view.findViewById<ImageView>(ViewIds.snackbarImage)
    private val layout: ConstraintLayout = view.findViewById<ConstraintLayout>(ViewIds.snackbarLayout)
    private val progressBar: ProgressBar = view.findViewById<ProgressBar>(ViewIds.snackbarProgressbar)
    private val shimmerLayout: ShimmerFrameLayout =
        view.findViewById<ShimmerFrameLayout>(ViewIds.snackbarShimmer)
    private val scoreProgressBar: ProgressBar = view.findViewById<ProgressBar>(ViewIds.snackbarScoreProgressbar)
    private val scoreText: TextView = view.findViewById<TextView>(ViewIds.snackbarScoreValueText)

    init {
        // Fade mode is used in place of the default slide.
        setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
    }

    /**
     * Hides the spinner, shows the content and starts the shimmer. The status string goes into the
     * title view and the title string into the message view.
     */
    private fun showTexts(status: String, title: String) {
        progressBar.setVisibility(View.INVISIBLE)
        layout.setVisibility(View.VISIBLE)
        titleText.setText(status)
        messageText.setText(title)
        shimmerLayout.showShimmer(true)
    }

    /**
     * The content-change animation plays only while the spinner is INVISIBLE, meaning content is
     * already on screen; when switching away from loading (spinner VISIBLE), the swap is not
     * animated.
     */
    private fun animateIn() {
        if (progressBar.getVisibility() == View.INVISIBLE) {
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    AnimationIds.snackbarContentChange
                )
            )
        }
    }

    /**
     * With no score row the message may take two lines; showScore sets it back to one.
     */
    private fun hideScore() {
        scoreText.setVisibility(View.GONE)
        scoreProgressBar.setVisibility(View.GONE)
        messageText.setMaxLines(2)
    }

    /**
     * Data counts as current only when its hashCode equals the stored hash.
     */
    private fun isCurrent(hash: Int): Boolean {
        return this.lastHash == hash
    }

    /**
     * Enqueues an asynchronous Coil request for a drawable resource, with a placeholder shown
     * meanwhile. Success and error both end the shimmer; a cancelled request leaves it running.
     */
    private fun loadImageRes(imageView: ImageView, imageResId: Int) {
        val loader: ImageLoader = Coil.imageLoader(imageView.getContext())
        val builder: ImageRequest.Builder = ImageRequest.Builder(imageView.getContext())
            .data(Integer.valueOf(imageResId))
            .target(imageView)
        builder.placeholder(DrawableIds.imagePlaceholder)
        builder.listener(object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {
            }

            override fun onCancel(request: ImageRequest) {
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                stopShimmer()
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                stopShimmer()
            }
        })
        loader.enqueue(builder.build())
    }

    /**
     * Same flow as loadImageRes, with a URL as the request data.
     */
    private fun loadImageUrl(imageView: ImageView, url: String?) {
        val loader: ImageLoader = Coil.imageLoader(imageView.getContext())
        val builder: ImageRequest.Builder = ImageRequest.Builder(imageView.getContext())
            .data(url)
            .target(imageView)
        builder.placeholder(DrawableIds.imagePlaceholder)
        builder.listener(object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {
            }

            override fun onCancel(request: ImageRequest) {
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                stopShimmer()
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                stopShimmer()
            }
        })
        loader.enqueue(builder.build())
    }

    private fun showImage(imageUrl: String?) {
        // A null URL falls back to the missing-product drawable, so an image request still runs
        // and still stops the shimmer.
        if (imageUrl != null) {
            loadImageUrl(this.iconView, imageUrl)
        } else {
            loadImageRes(this.iconView, DrawableIds.productImageMissing)
        }
    }

    private fun stopShimmer() {
        shimmerLayout.hideShimmer()
    }

    private fun finishShow() {
        // This runs on every showError and showProduct call, even when the content is unchanged.
        // So a repeated result shows the bar again and replaces the indefinite duration that
        // showLoading set.
        setDuration(BaseTransientBottomBar.LENGTH_LONG)
        show()
    }

    private fun showScore(score: Score) {
        // The same value and max feed both the bar styler and the scoreValueFormat string, and
        // score.color tints both the bar and the badge.
        ScoreProgressBarStyler
            .setScore(scoreProgressBar, score.value, score.max, score.color)
        messageText.setMaxLines(1)
        scoreText.setText(
            progressBar.getContext().getString(
                StringIds.scoreValueFormat, score.value, score.max
            )
        )
        // The badge background is a new rounded drawable in the score color, with its corner
        // radius read from resources.
        scoreText.setBackground(
            RoundedDrawables.createRoundedDrawable(
                score.color,
                scoreText.getContext().getResources().getDimension(DimenIds.scoreBadgeCornerRadius)
            )
        )
        scoreText.setVisibility(View.VISIBLE)
        scoreProgressBar.setVisibility(View.VISIBLE)
    }

    private fun showErrorContent(status: String, title: String, imageResId: Int) {
        showTexts(status, title)
        hideScore()
        loadImageRes(this.iconView, imageResId)
    }

    private fun showProductContent(status: String, title: String, imageUrl: String?, score: Score) {
        // showTexts starts the shimmer before the image request whose listener stops it is
        // enqueued.
        showTexts(status, title)
        showScore(score)
        showImage(imageUrl)
    }

    fun showError(error: ElreliaErrorData) {
        if (!isCurrent(error.hashCode())) {
            animateIn()
            // The hash is stored before the content is filled, so a later identical error counts
            // as current.
            this.lastHash = error.hashCode()
            showErrorContent(error.status, error.title, error.drawableId)
        }
        finishShow()
    }

    fun showProduct(product: ElreliaProductData) {
        if (!isCurrent(product.hashCode())) {
            animateIn()
            this.lastHash = product.hashCode()
            showProductContent(
                product.status,
                product.title,
                product.imageUrl,
                product.score
            )
        }
        finishShow()
    }

    fun showLoading() {
        // When the spinner is already showing, nothing is redone, so repeated calls do not replay
        // the animation.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return
        }
        animateIn()
        // Resetting to 0 makes the next error or product count as new, even if it equals what was
        // shown before loading.
        this.lastHash = 0
        setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
        // INVISIBLE rather than GONE keeps the content's space in the layout while the spinner
        // shows.
        layout.setVisibility(View.INVISIBLE)
        progressBar.setVisibility(View.VISIBLE)
    }

    companion object {
        fun create(parent: ViewGroup): ResultSnackbar {
            return ResultSnackbar(parent)
        }
    }
}
