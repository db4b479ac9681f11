/*
 * Holds a fixed set of twenty Compose text styles, grouped as headings, subtitles, buttons and a
 * label, each setting a font weight, a font size and a line height. Callers normally build it
 * through the secondary constructor. That constructor supplies a default style for every slot,
 * stamps one shared font family onto all of them, and then delegates to the primary constructor,
 * which only stores the values. All properties are read-only vals, so an instance can be handed
 * down the UI tree and read from anywhere without coordination.
 */
package app.ui.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The primary constructor has no defaults and stores the given styles as they are, leaving their
 * font family untouched. The immutable marker tells Compose that the properties never change after
 * construction, so composables that read an unchanged instance can skip recomposition. Kotlin
 * prefers an overload that uses no default values. As a result, a call that names all twenty
 * styles and no font family resolves here rather than to the secondary constructor, and the styles
 * keep whatever family they already carry.
 */
@Immutable
class Typography(
    // heading h1
    val headingH1ExtraBold28: TextStyle,
    // heading h2
    val headingH2ExtraBold18: TextStyle,
    val headingH2SemiBold18: TextStyle,

    // heading h3
    val headingH3ExtraBold16: TextStyle,
    val headingH3SemiBold16: TextStyle,

    // heading h4
    val headingH4ExtraBold14: TextStyle,
    val headingH4Bold14: TextStyle,
    val headingH4SemiBold14: TextStyle,

    // subtitle s1
    val subtitleS1Regular14: TextStyle,
    val subtitleS1SemiBold14: TextStyle,

    // subtitle s2
    val subtitleS2ExtraBold12: TextStyle,

    // subtitle s3
    val subtitleS3SemiBold12: TextStyle,
    val subtitleS3SemiBold10: TextStyle,

    // buttons b1
    val buttonB1ExtraBold18: TextStyle,
    val buttonB1ExtraBold16: TextStyle,
    val buttonB1ExtraBold14: TextStyle,
    val buttonB1ExtraBold10: TextStyle,

    // buttons b2
    val buttonB2SemiBold14: TextStyle,

    // buttons b3
    val buttonB3SemiBold14: TextStyle,

    // label l1
    val labelL1SemiBold12: TextStyle
) {

    /**
     * Each default sets weight, size and line height; for example, the h1 slot is ExtraBold at 28
     * sp with a 38.19 sp line height, and buttonB3SemiBold14 is the only default that adds an
     * underline. Every incoming style, default or passed in, is copied with fontFamily replaced by
     * defaultFontFamily, so any family set on a passed style is overwritten. A passed style
     * replaces the whole default rather than merging with it: TextStyle(fontSize = 15.sp) given
     * for subtitleS1Regular14 drops the Normal weight and the 19.6 sp line height.
     */
    constructor(
        defaultFontFamily: FontFamily = FontFamily.Default,
        headingH1ExtraBold28: TextStyle = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 28.sp,
            lineHeight = 38.19.sp
        ),
        headingH2ExtraBold18: TextStyle = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 18.sp,
            lineHeight = 28.sp
        ),
        headingH2SemiBold18: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
            lineHeight = 28.sp
        ),
        headingH3ExtraBold16: TextStyle = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 16.sp,
            lineHeight = 21.82.sp
        ),
        headingH3SemiBold16: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 19.84.sp
        ),
        headingH4ExtraBold14: TextStyle = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 14.sp,
            lineHeight = 19.1.sp
        ),
        headingH4Bold14: TextStyle = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            lineHeight = 17.36.sp
        ),
        headingH4SemiBold14: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            lineHeight = 24.sp
        ),
        subtitleS1Regular14: TextStyle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 19.6.sp
        ),
        subtitleS1SemiBold14: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            lineHeight = 19.1.sp
        ),
        subtitleS2ExtraBold12: TextStyle = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 12.sp,
            lineHeight = 16.37.sp
        ),
        subtitleS3SemiBold12: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            lineHeight = 17.sp
        ),
        subtitleS3SemiBold10: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 10.sp,
            lineHeight = 13.64.sp
        ),
        buttonB1ExtraBold18: TextStyle = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 18.sp,
            lineHeight = 28.sp
        ),
        buttonB1ExtraBold16: TextStyle = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 16.sp,
            lineHeight = 21.82.sp
        ),
        buttonB1ExtraBold14: TextStyle = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 14.sp,
            lineHeight = 19.1.sp
        ),
        buttonB1ExtraBold10: TextStyle = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 10.sp,
            lineHeight = 18.sp
        ),
        buttonB2SemiBold14: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            lineHeight = 17.sp
        ),
        buttonB3SemiBold14: TextStyle =  TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            lineHeight = 17.sp,
            textDecoration = TextDecoration.Underline
        ),
        labelL1SemiBold12: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            lineHeight = 16.37.sp
        )
    ) : this(
        headingH1ExtraBold28 = headingH1ExtraBold28.copy(fontFamily = defaultFontFamily),
        headingH2ExtraBold18 = headingH2ExtraBold18.copy(fontFamily = defaultFontFamily),
        headingH2SemiBold18 = headingH2SemiBold18.copy(fontFamily = defaultFontFamily),
        headingH3ExtraBold16 =  headingH3ExtraBold16.copy(fontFamily = defaultFontFamily),
        headingH3SemiBold16 = headingH3SemiBold16.copy(fontFamily = defaultFontFamily),
        headingH4ExtraBold14 = headingH4ExtraBold14.copy(fontFamily = defaultFontFamily),
        headingH4Bold14 = headingH4Bold14.copy(fontFamily = defaultFontFamily),
        headingH4SemiBold14 = headingH4SemiBold14.copy(fontFamily = defaultFontFamily),
        subtitleS1Regular14 = subtitleS1Regular14.copy(fontFamily = defaultFontFamily),
        subtitleS1SemiBold14 = subtitleS1SemiBold14.copy(fontFamily = defaultFontFamily),
        subtitleS2ExtraBold12 = subtitleS2ExtraBold12.copy(fontFamily = defaultFontFamily),
        subtitleS3SemiBold12 = subtitleS3SemiBold12.copy(fontFamily = defaultFontFamily),
        subtitleS3SemiBold10 = subtitleS3SemiBold10.copy(fontFamily = defaultFontFamily),
        buttonB1ExtraBold18 = buttonB1ExtraBold18.copy(fontFamily = defaultFontFamily),
        buttonB1ExtraBold16 = buttonB1ExtraBold16.copy(fontFamily = defaultFontFamily),
        buttonB1ExtraBold14 = buttonB1ExtraBold14.copy(fontFamily = defaultFontFamily),
        buttonB1ExtraBold10 = buttonB1ExtraBold10.copy(fontFamily = defaultFontFamily),
        buttonB2SemiBold14 = buttonB2SemiBold14.copy(fontFamily = defaultFontFamily),
        buttonB3SemiBold14 = buttonB3SemiBold14.copy(fontFamily = defaultFontFamily),
        labelL1SemiBold12 = labelL1SemiBold12.copy(fontFamily = defaultFontFamily)
    )
}
