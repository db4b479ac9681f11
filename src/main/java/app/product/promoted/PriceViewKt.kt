/*
 * Draws a price as a round-clipped black badge with a bold white title and a smaller bold white
 * subtitle side by side. When isMainPrice is true, a 2dp ring in a resource color surrounds the
 * badge; otherwise the ring is transparent.
 */
package app.product.promoted

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.ColorIds

/**
 * Reads only price.title and price.subtitle; isMainPrice affects the ring color and nothing else.
 */
@Composable
fun PriceView(
    price: PriceData,
    isMainPrice: Boolean
) {
    // Inside the Box, the outer clip and background paint the ring, padding(2.dp) insets it, and
    // the second clip and black background paint over the inside. Only the 2dp band stays visible,
    // so moving the padding after the black background would hide the ring.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Bottom),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Outer circle shows the highlight ring only for the main price
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clip(CircleShape)
                .background(
                    color = if (isMainPrice) colorResource(ColorIds.C)
                    else Color.Transparent
                )
                .padding(2.dp)
                .clip(CircleShape)
                .background(color = Color.Black)
        ) {
            // Filling the height lets CenterVertically center both texts within the black circle.
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = price.title,
                    style = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Bold),
                    color = Color.White
                )
                // A 1dp gap keeps the subtitle almost touching the title.
                Spacer(Modifier.width(1.dp))
                // The 3dp bottom padding adds to this Text's measured height. Under
                // CenterVertically, that lifts the subtitle about 1.5dp above the title's center
                // line.
                Text(
                    text = price.subtitle,
                    style = TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Bold),
                    modifier = Modifier.padding(bottom = 3.dp),
                    color = Color.White
                )
            }
        }
    }
}
