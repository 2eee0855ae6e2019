/*
 * Holds fixed theme measurements in one singleton: per-corner radii, a six-step spacing scale, and
 * paired height and width size scales, all built from the nested holder classes.
 */
package app.ui.theme2

object Dimens {

    val corners = Corners(
        topStart = 20f,
        topEnd = 24f,
        bottomStart = 32f,
        bottomEnd = 64f,
    )

    val spacing = Spacing(
        extraSmall = 4f,
        small = 8f,
        medium = 16f,
        large = 24f,
        extraLarge = 32f,
        huge = 64f,
    )

    /**
     * Arguments are positional, smallest to largest: heights rise by 8 from 32 to 64, and widths
     * rise by 40 from 40 to 200.
     */
    val sizes = SizePair(
        height = IntSizes(
            32,
            40,
            48,
            56,
            64
        ),
        width =  IntSizes(
            40,
            80,
            120,
            160,
            200,
        )
    )

    class Corners(
        val topStart: Float,
        val topEnd: Float,
        val bottomStart: Float,
        val bottomEnd: Float
    )

    class Spacing(
        val extraSmall: Float,
        val small: Float,
        val medium: Float,
        val large: Float,
        val extraLarge: Float,
        val huge: Float,
    )

    /**
     * Positional construction fills smallest, small, medium, large, largest in that order.
     */
    class IntSizes(
        val smallest: Int,
        val small: Int,
        val medium: Int,
        val large: Int,
        val largest: Int
    )

    class SizePair(
        val height: IntSizes,
        val width: IntSizes
    )
}
