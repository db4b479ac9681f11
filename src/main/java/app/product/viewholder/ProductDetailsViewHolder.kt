/*
 * Wraps a product details layout with an app bar, exposing some of its views and filling the
 * product card through setter methods. It switches the screen among loading, error, content and
 * not-supported states by passing one container to visibilityController. Construction wires the
 * toolbar scroll listener and sizes the toolbar background once the toolbar has a height. The
 * Compose slots for top product, verification status and score onboarding each take new content on
 * every call, replacing what was shown before. The score onboarding is reached through a posted
 * call, so it reads screen positions after pending layout.
 */
package app.product.viewholder

import android.view.View
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.databinding.AppBarBinding
import app.extensions.addChildViews
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.pxToDp
import app.product.promoted.TopProductView
import app.resources.ColorIds
import app.resources2.DimenIds
import app.resources2.StringIds
import app.ui.typography.ContentSurface
import viewhelpers.ViewHelper
import app.verification.ui.VerificationStatus
import app.verification.ui.VerificationView
import coil.imageLoader
import coil.request.ImageRequest
import org.fenvanix.R
import product.details.AppBarAlphaListener
import score.onboarding.ScoreOnboardingView
import screens.product.adapter.RoundedDrawables
import screens.product.adapter.ScoreProgressBarStyler

internal class ProductDetailsViewHolder(
	private val binding: AppBarBinding
) {
	val toolbar = binding.topBanner.customToolbar

	val recyclerView = binding.sortBar.recyclerView

	val scanNextProductText = binding.includedSection.scanNextProductText

	val notSupportedToolbar = binding.includedSection.customToolbarOnNotSupportedProductView

	val reportButton = binding.actionButton

	val backButton = binding.logoImage

	val errorView =
		binding.topBanner.errorView
	private val badgeImage = binding.sortBar.content.avatar

	val shareImage = binding.sortBar.content.badge

	val zoomIcon = binding.sortBar.content.arrow

	val productImage =
		binding.sortBar.content.thumbnail

	val productImageShimmerContainer =
		binding.sortBar.content.shimmer

	val harmfulIconDescriptionText = binding.sortBar.content.subtitle

	val positiveIconDescriptionText = binding.sortBar.content.price

	val nestedScrollView = binding.sortBar.scrollView

	/**
	 * Receives the four state containers in init. showContent, showErrorView,
	 * showProductNotSupported and showProgress each pass one of those containers to its show
	 * method.
	 */
	private val visibilityController = ViewHelper()

	private val errorViewContainer = binding.topBanner.errorViewContainer

	private val appBarLayout = binding.appBarLayout

	private val contentContainer = binding.coordinator

	private val progressBar = binding.filterBar.progressBar

	private val notSupportedContainer = binding.includedSection.notSupportedProductViewContainer

	private val toolbarShadowView = binding.footerContainer

	private val toolbarView = binding.headerToolbar

	private val toolbarBackgroundView = binding.separatorView

	private val toolbarContainer = binding.innerContainer

	private val toolbarTitleText = binding.footerText

	private val toolbarScoreColorView = binding.divider2

	private val productNotSupportedNameText = binding.includedSection.productNotSupportedNameText

	private val cardTitleText = binding.sortBar.content.name

	private val scoreProgressBar = binding.sortBar.content.progress

	private val scoreValueText = binding.sortBar.content.caption

	private val scoreText = binding.sortBar.content.label

	private val verificationStatusComposeView = binding.sortBar.content.composeBottom

	private val infoIcon =
		binding.sortBar.content.icon

	private val scoreArea = binding.sortBar.content.content

	private val topProductComposeView =
		binding.sortBar.content.composeTop

	private val scoreOnboardingComposeView = binding.sortBar.composeView

	private fun showScoreOnboarding(
		onUnderstandButtonClick: () -> Unit
	) {
		// Screen positions are read while the content is composed. For that reason the caller
		// posts this method rather than calling it straight away.
		scoreOnboardingComposeView.setContent {
			ContentSurface {
				val context = scoreOnboardingComposeView.context
				// xPosition is used as the icon's absolute screen x. Only the y value is made
				// relative to the card.
				val (xPosition, yPosition) = IntArray(2).also { infoIcon.getLocationOnScreen(it) }

				// The onboarding is positioned at the info icon, relative to the top of the product card
				ScoreOnboardingView(
					anchorX =
					context.pxToDp(xPosition).dp,
					anchorY =
					context.pxToDp(yPosition).dp - context
						.pxToDp(IntArray(2).also { binding.sortBar.content.root.getLocationOnScreen(it) }
							.let { it[1] })
						.dp,
					onUnderstandButtonClick
				)
			}
		}
	}

	init {
		// This has to happen before any show call, so the helper knows which sibling containers
		// make up the screen states.
		visibilityController.addChildViews(
			binding.root,
			listOf(
				errorViewContainer,
				progressBar,
				contentContainer,
				notSupportedContainer
			)
		)

		// Gives the listener the scroll range and start threshold, both read from dimension
		// resources in pixels, together with the three toolbar views it acts on.
		appBarLayout.addOnOffsetChangedListener(
			AppBarAlphaListener(
				endOffset = binding.root.context.resources.getDimension(DimenIds.toolbarAlphaRange),
				startOffset =
				binding.root.context.resources.getDimension(DimenIds.toolbarAlphaScrollThreshold),
				views =
				listOf(toolbarShadowView, toolbarBackgroundView, toolbarContainer),
			)
		)

		// The toolbar background spans the toolbar height plus an extra offset
		if (toolbarView.isLaidOut && !toolbarView.isLayoutRequested) {
			// The toolbar is already measured and has no pending layout, so its height is valid
			// now. For example, a 56 px toolbar plus an 8 px extra offset gives a 64 px
			// background.
			toolbarBackgroundView.updateLayoutParams {
				height =
					toolbarView.height + toolbarBackgroundView.resources.getDimensionPixelOffset(
						DimenIds.toolbarBackgroundExtraHeight
					)
			}
		} else {
			// The toolbar has not been measured yet, so the sizing waits for the next layout pass.
			toolbarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
				override fun onLayoutChange(
					v: View?,
					left: Int,
					top: Int,
					right: Int,
					bottom: Int,
					oldLeft: Int,
					oldTop: Int,
					oldRight: Int,
					oldBottom: Int
				) {
					// Removing the listener first means the background is sized only once, on the
					// first layout. Later toolbar size changes are not tracked.
					v?.removeOnLayoutChangeListener(this)
					toolbarBackgroundView.updateLayoutParams {
						height =
							toolbarView.height + toolbarBackgroundView.resources.getDimensionPixelOffset(
								DimenIds.toolbarBackgroundExtraHeight
							)
					}
				}
			})
		}
	}

	fun setTopProduct(
		onClickListener: () -> Unit,
		topProductID: Int?,
	) {
		// A null id leaves the Compose view untouched, so any earlier top product content stays on
		// screen.
		topProductID?.let {
			topProductComposeView.setContent {
				ContentSurface {
					TopProductView(
						onClickListener,
						topProductID
					)
				}
			}
		}
	}

	fun showContent() {
		visibilityController.show(contentContainer, true)
	}

	fun showErrorView() {
		visibilityController.show(errorViewContainer, true)
	}

	fun showProductNotSupported(productName: String) {
		// The name is set before the container is shown, so the state never appears with stale
		// text.
		productNotSupportedNameText.text = productName
		visibilityController.show(notSupportedContainer, true)
	}

	fun showProductNotVerified(onClickListener: () -> Unit) {
		// This and showProductVerified write into the same Compose view. Whichever is called last
		// decides the status shown.
		verificationStatusComposeView.setContent {
			ContentSurface {
				VerificationView(
					verificationStatus = VerificationStatus.Unverified,
					onClick = onClickListener
				)
			}
		}
	}

	fun showProductVerified(onClickListener: () -> Unit) {
		verificationStatusComposeView.setContent {
			ContentSurface {
				VerificationView(
					verificationStatus = VerificationStatus.Verified,
					onClick = onClickListener
				)
			}
		}
	}

	fun showProgress() {
		visibilityController.show(progressBar, true)
	}

	fun showScoreOnboardingAndSetOnClickListener(onUnderstandButtonClick: () -> Unit) {
		// Posting on infoIcon defers the work to a later message-loop turn. Pending layout can run
		// first, so getLocationOnScreen returns the icon's placed position instead of zeros.
		infoIcon.post {
			showScoreOnboarding(onUnderstandButtonClick)
		}
	}

	fun hideScoreOnboarding() {
		// Only the visibility changes. The composed onboarding content stays set on the view.
		scoreOnboardingComposeView.makeGone()
	}

	fun loadBadgeImage(badgeUrl: String?) {
		badgeImage.run {
			// A null URL hides the badge without loading anything. A non-null URL shows the view
			// at once, with its placeholder until the image arrives (or for good if it fails).
			if (badgeUrl != null) {
				context.imageLoader.enqueue(
					ImageRequest.Builder(context)
						.data(badgeUrl)
						.target(this)
						.placeholder(R.drawable.ic_placeholder)
						.error(R.drawable.ic_placeholder)
						.build()
				)
				makeVisible()
			} else {
				makeGone()
			}
		}
	}

	fun setScoreText(scoreTitle: String) {
		scoreText.text = scoreTitle
	}

	fun setProductName(productName: String, isNotHarmful: Boolean) {
		// The toolbar title and the card title both show the name. Only the card title is
		// recolored by harm status.
		toolbarTitleText.text = productName
		cardTitleText.text = productName
		// The value is a color resource id, resolved through ContextCompat with the root context
		// below.
		val color = if (isNotHarmful) {
			ColorIds.productNameDefault
		} else {
			ColorIds.productNameHarmful
		}
		cardTitleText.setTextColor(
			ContextCompat.getColor(
				binding.root.context,
				color
			)
		)
	}

	fun setScoreClickListener(listener: View.OnClickListener) {
		scoreArea.setOnClickListener(listener)
	}

	fun setScoreProgress(score: Int, maxScore: Int, colorId: Int) {
		// The same colorId styles the progress bar and the background of the toolbar's score color
		// strip, so the two always match.
		ScoreProgressBarStyler.also {
			it.setScore(scoreProgressBar, score, maxScore, colorId)
			toolbarScoreColorView.background =
				it.createCornerBackground(scoreProgressBar.context, colorId)
		}
	}

	fun setScoreValue(score: Int, maxScore: Int, color: Int) {
		// The text comes from the format resource with score and maxScore as its two arguments,
		// for example 72 and 100.
		scoreValueText.text =
			scoreProgressBar.context.getString(StringIds.scoreValueFormat, score, maxScore)
		// Here color is used as an already resolved color int, since setTextColor and the rounded
		// drawable take one. This differs from the resource id passed to setScoreProgress.
		scoreText.setTextColor(color)
		// The background's corner radius is read from a dimension resource in pixels.
		scoreValueText.background = RoundedDrawables.createRoundedDrawable(
			color,
			scoreValueText.context.resources.getDimension(DimenIds.scoreValueCornerRadius)
		)
	}
}
