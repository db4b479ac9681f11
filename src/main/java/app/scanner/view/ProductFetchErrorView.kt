package app.scanner.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.fenvanix.screens.error.StandardError
import org.fenvanix.R
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import app.compose2.nonScaledTextStyle

/**
 * The button box adds innerPadding on top of this, so the button sits further in from the sides
 * than the texts.
 */
private val outerPadding = 24.dp
private val innerPadding = 24.dp

/**
 * Funkcja composable odpowiedzialna za wyrysowanie naglowka strony przy bledzie.
 *
 * @param error Typ bledu ktory wystapil. Uzywany zeby dobrac dobry naglowek strony.
 */
@Composable
private fun ProductFetchErrorHeader(
	error: StandardError,
) {
	// The title is cut to one line with an ellipsis, so a long translation never pushes the icon
	// or the layout below it.
	Row(
		horizontalArrangement = Arrangement.spacedBy(8.dp),
		verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = "\u26a0\ufe0f",
                style = nonScaledTextStyle(AppTypographyLocal.current.headingH2ExtraBold18),
            )

            val headerMessage = when (error) {
                // This `when` has no `else`, so adding a new StandardError value stops compilation
                // here until it gets its own title.
                StandardError.CONNECTION -> stringResource(R.string.connection_error_title)
                StandardError.SERVER -> stringResource(R.string.server_error_title)
            }

            Text(
                text = headerMessage,
                color = AppColorsLocal.current.baseText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = nonScaledTextStyle(AppTypographyLocal.current.headingH2ExtraBold18),
            )
        }
    )
}

/**
 * Funkcja composable odpowiedzialna za wyrysowanie ekranu po wystapieniu bledu z API.
 * Wyswietla naglowek, kod [ean] produktu, komunikat i przycisk aby sprobowac ponownie.
 *
 * @param ean Kod ean produktu ktory zostal zeskanowany i sie nie udal pobrac
 * @param error Typ bledu ktory wystapil, uzywany aby ustawic dobre komunikaty.
 * @param onTryAgainClick Akcja po nacisnieciu przycisku ponowienia, dostaje [ean].
 */
@Composable
fun ProductFetchErrorView(
	modifier: Modifier,
	ean: String,
	error: StandardError,
	onTryAgainClick: (String) -> Unit,
) = Column(
	modifier = modifier.padding(start = outerPadding, end = outerPadding, top = 39.dp),
	verticalArrangement = Arrangement.Top,
	horizontalAlignment = Alignment.CenterHorizontally,
	content = {
		ProductFetchErrorHeader(error = error)
		Spacer(modifier = Modifier.height(4.dp))

        EanWithIcon(ean = ean)
		Spacer(modifier = Modifier.height(8.dp))

		val descText = when (error) {
			// The message is also matched exhaustively, as in the header. It is capped at three
			// lines so the weighted spacer below still leaves room for the button.
			StandardError.CONNECTION -> stringResource(R.string.connection_error_message)
			StandardError.SERVER -> stringResource(R.string.server_error_message)
		}
		Text(
			text = descText,
			color = AppColorsLocal.current.baseText,
			overflow = TextOverflow.Ellipsis,
			maxLines = 3,
			style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS1Regular14),
		)

		// Przerwa do przycisku
		Spacer(modifier = Modifier.weight(1f))

		Box(
			modifier = Modifier.padding(start = innerPadding, end = innerPadding, bottom = 16.dp),
			contentAlignment = Alignment.Center,
			content = {
                GreenButton(
                    modifier = Modifier
                        .height(42.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.try_again),
                    textStyle = nonScaledTextStyle(AppTypographyLocal.current.buttonB1ExtraBold14),
                    onClick = { onTryAgainClick(ean) },
                )
            },
		)
	},
)
