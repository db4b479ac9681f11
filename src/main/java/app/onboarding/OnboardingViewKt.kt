/*
 * Renders the onboarding screens in Compose, with a crossfade each time a new
 * OnboardingNavigationEvent arrives. OnboardingViewWithAnimation is the public entry point, and
 * every frame of its fade draws OnboardingView for one event. OnboardingView uses a
 * ConstraintLayout with three parts: a skip label at the top, an image that takes the leftover
 * height, and a column pinned to the bottom. That column holds the title, subtitle, progress dots,
 * the next button and a not-now label. The screen's type (WithSkipButton or WithNotNowButton)
 * decides which optional label shows, and both labels call the same callback.
 */
package app.onboarding

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.scanner.view.GreenButton
import app.compose2.DotProgressView
import app.compose2.nonScaledTextStyle
import app.resources2.DimenIds
import app.resources2.StringIds
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.fenvanix.R
import onboarding.OnboardingNavigationEvent

/**
 * Horizontal inset of the subtitle only; the title takes its inset from a dimension resource.
 */
private val horizontalPadding = 55.dp

/**
 * Used as the next button's horizontal inset on each side.
 */
private val buttonTopPadding = 28.dp

/**
 * Start and end margin of the image box.
 */
private val chainMargin = 40.dp

/**
 * Gap above and below the image box, and the end inset of the skip label.
 */
private val guideMargin = 20.dp

/**
 * A text-only button that hides itself with alpha 0 and enabled = false. It therefore keeps its
 * measured size, so the column's height does not change between screens with and without it. A
 * hidden button also ignores taps.
 */
@Composable
private fun NotNowButton(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source survives recomposition; with indication = null no press ripple
    // is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier =
            modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = visible,
                    onClick = onClick,
                ).alpha(if (visible) 1f else 0f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(StringIds.notNow),
            color = AppColorsLocal.current.baseText,
            textAlign = TextAlign.Center,
            style = AppTypographyLocal.current.buttonB2SemiBold14,
        )
    }
}

/**
 * Secondary line under the title, limited to two lines with an ellipsis and centred.
 */
@Composable
private fun OnboardingSubtitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColorsLocal.current.baseText80Opacity,
        style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS1Regular14),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

/**
 * Heading text, limited to two lines with an ellipsis so a long title cannot push the column
 * upward without bound.
 */
@Composable
private fun OnboardingTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColorsLocal.current.baseText,
        style = nonScaledTextStyle(AppTypographyLocal.current.headingH2ExtraBold18),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

/**
 * Draws one screen from the event, taking the image, texts and button label from its
 * onboardingScreen and the dot count and position from the event itself.
 */
@Composable
private fun OnboardingView(
    onboardingNavigationEvent: OnboardingNavigationEvent,
    onNotNowButtonClick: () -> Unit,
    onNextButtonClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The image's bottom links to the column's top, so the image gets whatever height the
        // column leaves.
        val (imageRef, columnRef) = createRefs()
        val screen = onboardingNavigationEvent.onboardingScreen
        // No constraints are set here, so the label sits at the layout's top-start; it fills the
        // width itself to reach the right edge.
        SkipButton(
            visible = screen is OnboardingScreen.WithSkipButton,
            onClick = onNotNowButtonClick,
        )
        // The image fills the space between the top of the screen and the content column.
        Box(
            modifier =
                Modifier
                    .padding(top = dimensionResource(DimenIds.onboardingImageTopPadding))
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top, margin = guideMargin)
                        start.linkTo(parent.start, margin = chainMargin)
                        end.linkTo(parent.end, margin = chainMargin)
                        bottom.linkTo(columnRef.top, margin = guideMargin)
                        // The box size is the linked span minus margins. The square image inside
                        // then fits it: in a 280×200 box, aspectRatio(1f) tries 280×280 first,
                        // which is too tall, so it falls back to 200×200, centred.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
            contentAlignment = Alignment.Center,
        ) {
            // The same drawable is used while loading and on failure. A zero crossfade makes the
            // image appear without its own fade, leaving transitions to the screen-level
            // Crossfade.
            AsyncImage(
                model =
                    ImageRequest
                        .Builder(LocalContext.current)
                        .data(screen.imageUrl)
                        .crossfade(0)
                        .build(),
                contentDescription = null,
                modifier = Modifier.aspectRatio(1f),
                placeholder = painterResource(R.drawable.ic_placeholder),
                error = painterResource(R.drawable.ic_placeholder),
            )
        }
        // Pinned to the bottom and centred horizontally; its height comes from its content alone.
        Column(
            modifier =
                Modifier.constrainAs(columnRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            OnboardingTitle(
                text = screen.title,
                modifier = Modifier.padding(horizontal = dimensionResource(DimenIds.onboardingTitlePadding)),
            )
            Spacer(modifier = Modifier.height(16.dp))
            OnboardingSubtitle(
                text = screen.subtitle,
                modifier = Modifier.padding(horizontal = horizontalPadding),
            )
            Spacer(modifier = Modifier.height(25.dp))
            DotProgressView(
                onboardingNavigationEvent.totalScreens,
                onboardingNavigationEvent.screenIndex,
                Modifier,
            )
            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.onboardingButtonSpacing)))
            // The width fills the column, then the horizontal padding insets the button's content
            // by 28dp on each side.
            GreenButton(
                modifier =
                    Modifier
                        .height(58.dp)
                        .padding(horizontal = buttonTopPadding)
                        .fillMaxWidth(),
                text = screen.buttonTitle,
                textStyle = nonScaledTextStyle(AppTypographyLocal.current.buttonB1ExtraBold14),
                onClick = { onNextButtonClick() },
            )
            Spacer(modifier = Modifier.height(4.dp))
            // A fixed 42×120dp size reserves the same slot whether the label is visible or not.
            NotNowButton(
                visible = screen is OnboardingScreen.WithNotNowButton,
                onClick = onNotNowButtonClick,
                modifier = Modifier.height(42.dp).width(120.dp),
            )
        }
    }
}

/**
 * Crossfade compares events by equality, so only an event that differs from the current one starts
 * a 1000 ms linear fade. During the fade, the outgoing layer keeps rendering its own event while
 * the new one fades in. Both layers share the same callbacks, so a tap on the fading-out screen
 * still fires them.
 */
@Composable
fun OnboardingViewWithAnimation(
    onboardingNavigationEvent: OnboardingNavigationEvent,
    onNotNowButtonClick: () -> Unit,
    onNextButtonClick: () -> Unit,
) {
    Crossfade(
        targetState = onboardingNavigationEvent,
        animationSpec = tween(1000, easing = LinearEasing),
        label = "fade in between onboardings screens",
    ) { event ->
        OnboardingView(
            onboardingNavigationEvent = event,
            onNotNowButtonClick = onNotNowButtonClick,
            onNextButtonClick = onNextButtonClick,
        )
    }
}

/**
 * A full-width row that puts the skip label in its top-end corner. Alpha is set on the row while
 * the click is on the label, so only the text area responds, and only while visible.
 */
@Composable
private fun SkipButton(
    visible: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .padding(
                    top = 11.dp,
                    end = guideMargin,
                ).fillMaxWidth()
                .alpha(if (visible) 1f else 0f),
        contentAlignment = Alignment.TopEnd,
    ) {
        // Remembered across recompositions; with no indication, a tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Text(
            text = stringResource(StringIds.skip),
            modifier =
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = visible,
                    onClick = onClick,
                ),
            color = AppColorsLocal.current.baseText,
            style = AppTypographyLocal.current.buttonB2SemiBold14,
        )
    }
}
