/*
 * Gives a FrameLayout a rounded, shadowed background that switches to a lighter gray fill while
 * pressed or focused. initBackground builds both drawables through generateBackgroundWithShadow,
 * which differ only in fill color, and registers them in a StateListDrawable. The shadow comes
 * from a paint shadow layer, so the view is switched to software rendering. The layout also
 * intercepts every touch event, so its children never get touches.
 */
package com.norsania.norsania.ui.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.norsania.norsania.R

class ShadowFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    init {
        initBackground()
    }

    private fun initBackground() {

        val backgroundNormal = generateBackgroundWithShadow(
                this,
                R.color.white,
                R.dimen.catalog_search_view_shadow_radius_corner,
                R.color.search_view_shadow,
                R.dimen.catalog_search_view_elevation,
                Gravity.BOTTOM
        )

        val backgroundPressed = generateBackgroundWithShadow(
                this,
                R.color.lighterGray,
                R.dimen.catalog_search_view_shadow_radius_corner,
                R.color.search_view_shadow,
                R.dimen.catalog_search_view_elevation,
                Gravity.BOTTOM
        )

        val stateListDrawable = StateListDrawable()

        // StateListDrawable uses the first added state that matches, so the empty set, which
        // matches any state, must stay last; a pressed view picks backgroundPressed.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), backgroundPressed)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), backgroundPressed)
        stateListDrawable.addState(intArrayOf(), backgroundNormal)

        background = stateListDrawable
    }

    /**
     * All dimension and color arguments are resource ids, resolved here; the elevation is
     * truncated to whole pixels.
     */
    private fun generateBackgroundWithShadow(view: View, backgroundColor: Int, cornerRadius : Int,
                                     shadowColor : Int , elevation: Int, shadowGravity : Int) : Drawable {

        val cornerRadiusDimension : Float = view.context.resources.getDimension(cornerRadius)
        val elevationDimension : Int = view.context.resources.getDimension(elevation).toInt()
        val shadowColorInt = ContextCompat.getColor(view.context, shadowColor)
        val backgroundColorInt = ContextCompat.getColor(view.context, backgroundColor)
        // Eight values give an x and y radius for each of the four corners, so all corners are
        // rounded equally.
        val cornerRadiusArray = floatArrayOf(
                cornerRadiusDimension,
                cornerRadiusDimension,
                cornerRadiusDimension,
                cornerRadiusDimension,
                cornerRadiusDimension,
                cornerRadiusDimension,
                cornerRadiusDimension,
                cornerRadiusDimension
        )
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.setShadowLayer(cornerRadiusDimension, 0f, 0f, 0)

        // top, bottom, left and right padding
        val rect = Rect()
        // Left and right padding equal the elevation; top and bottom are set by the gravity branch
        // below.
        rect.left = elevationDimension
        rect.right = elevationDimension

        // For example, an elevation of 9 px gives dy = -3 for TOP, 0 for CENTER and 3 for BOTTOM
        // or any other gravity. initBackground passes Gravity.BOTTOM, so the shadow falls
        // downward.
        val dy : Int = when(shadowGravity) {
            // TOP, BOTTOM and any other gravity pad top and bottom by twice the elevation, CENTER
            // by the elevation once; with 9 px that is 18 or 9. Integer division truncates, so 10
            // px gives dy -3 or 3.
            Gravity.TOP -> { rect.bottom = elevationDimension*2; rect.top = elevationDimension*2; (elevationDimension * -1)/3}
            Gravity.CENTER -> { rect.top = elevationDimension;  rect.bottom = elevationDimension; 0 }
            Gravity.BOTTOM -> { rect.bottom = elevationDimension*2; rect.top = elevationDimension*2; (elevationDimension)/3}
            else -> { rect.bottom = elevationDimension*2; rect.top = elevationDimension*2; (elevationDimension)/3}
        }

        val shapePath = RoundRectShape(cornerRadiusArray, null, null)
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.setPadding(rect)
        shapeDrawable.paint.color = backgroundColorInt
        // The blur radius is a third of the corner radius, so 12 px corners blur by 4 px, shifted
        // only vertically by dy.
        shapeDrawable.paint.setShadowLayer((cornerRadiusDimension / 3).toFloat(), 0f, dy.toFloat(), shadowColorInt)
        // Paint shadow layers on shapes are not drawn by hardware acceleration on older Android
        // versions, so the whole view is drawn in software.
        view.setLayerType(FrameLayout.LAYER_TYPE_SOFTWARE, shapeDrawable.paint)

        shapeDrawable.shape = shapePath

        //LayerDrawable with a single layer: the rounded shape, whose paint draws both the background color and the shadow
        val layerDrawable = LayerDrawable(arrayOf(shapeDrawable))
        // Insets the shape by the elevation on the sides and twice it on top and bottom, leaving
        // space inside the bounds for the blur; 9 px gives 9 and 18.
        layerDrawable.setLayerInset(0, elevationDimension, elevationDimension*2, elevationDimension, elevationDimension*2)
        return layerDrawable

    }

    // Intercepts every touch event so child views never receive them
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true from the down event sends the whole gesture to this layout's own touch
        // handling instead of to any child.
        return true
    }
}
