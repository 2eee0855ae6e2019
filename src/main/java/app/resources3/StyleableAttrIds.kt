package app.resources3

import com.norsania.br.R

/** The attribute ids of the app's custom views, in the order their readers index them. */
object StyleableAttrIds {
    /** RatioImageView: measure type, ratio. */
    val RatioImageView: IntArray = R.styleable.RatioImageView
}
