/*
 * Two composable entry points load an image model into a Layout that has no children and carries a
 * ContentPainterElement in its modifier. Each public function first wraps the caller's model, the
 * value of q_2.c().current and the image loader into a jb.c_2, then passes everything to the
 * private AsyncImageContent. The two differ only in how they get the state transform and the state
 * callback: one builds both from painters and per-state lambdas through jb.m_2, the other takes
 * them directly. AsyncImageContent makes the painter, then reads the loader and equality delegate
 * back out of the jb.c_2.
 */
package coil.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import coil3.compose.internal.ContentPainterElement
import coil.compose.image.e_2
import coil.compose.image.q_2

/**
 * Loads [model] with [imageLoader] and shows it in a layout backed by a [ContentPainterElement].
 *
 * [placeholder], [error] and [fallback] (which defaults to [error]) make up the state transform;
 * [onLoading], [onSuccess] and [onError] make up the state callback.
 */
@Composable
fun AsyncImageWithPainters(
    model: Any?,
    contentDescription: String?,
    imageLoader: hb.s_2,
    modifier: Modifier = Modifier,
    placeholder: m2.c_2? = null,
    error: m2.c_2? = null,
    fallback: m2.c_2? = error,
    onLoading: ((AsyncImageState.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImageState.Success) -> Unit)? = null,
    onError: ((AsyncImageState.Error) -> Unit)? = null,
    alignment: b2.e_2 = b2.e_2.a.e(),
    contentScale: z2.f_2 = z2.f_2.a.c(),
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = k2.f_2.G0.b(),
    clipToBounds: Boolean = true,
) {
    // The local model shadows the parameter, so from here on model means the jb.c_2 and the
    // caller's raw value is used only in this call; q_2.c().current is read each time this
    // function runs in composition.
    val model = jb.c_2(model, q_2.c().current, imageLoader)
    // jb.m_2.r merges placeholder, error and fallback into one transform, and jb.m_2.h merges the
    // three optional callbacks into one onState, so AsyncImageContent gets the same shapes from
    // both overloads.
    AsyncImageContent(
        model = model,
        modifier = modifier,
        transform = jb.m_2.r(placeholder, error, fallback),
        onState = jb.m_2.h(onLoading, onSuccess, onError),
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        contentDescription = contentDescription,
        filterQuality = filterQuality,
        clipToBounds = clipToBounds,
    )
}

/**
 * Loads [model] with [imageLoader] and shows it in a layout backed by a [ContentPainterElement].
 *
 * [onLoading] is used as the state transform and [onSuccess] as the state callback.
 */
@Composable
fun AsyncImageWithListeners(
    model: Any?,
    contentDescription: String?,
    imageLoader: hb.s_2,
    modifier: Modifier = Modifier,
    onLoading: (AsyncImageState) -> AsyncImageState = e_2.B.a(),
    onSuccess: ((AsyncImageState) -> Unit)? = null,
    alignment: b2.e_2 = b2.e_2.a.e(),
    contentScale: z2.f_2 = z2.f_2.a.c(),
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = k2.f_2.G0.b(),
    clipToBounds: Boolean = true,
) {
    val model = jb.c_2(model, q_2.c().current, imageLoader)
    // Nothing is merged here: onLoading, which defaults to e_2.B.a(), goes in as the transform
    // unchanged, and onSuccess goes in as onState and may stay null.
    AsyncImageContent(
        model = model,
        modifier = modifier,
        transform = onLoading,
        onState = onSuccess,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        contentDescription = contentDescription,
        filterQuality = filterQuality,
        clipToBounds = clipToBounds,
    )
}

/**
 * Shared body of both overloads; it emits no children, so what appears comes from the element on
 * the modifier together with the measure policy from jb.m_2.f().
 */
@Composable
private fun AsyncImageContent(
    model: jb.c_2,
    modifier: Modifier,
    transform: (AsyncImageState) -> AsyncImageState,
    onState: ((AsyncImageState) -> Unit)?,
    alignment: b2.e_2,
    contentScale: z2.f_2,
    alpha: Float,
    colorFilter: ColorFilter?,
    contentDescription: String?,
    filterQuality: Int,
    clipToBounds: Boolean,
) {
    // The painter is built from the jb.c_2's b() value and contentScale, and this single instance
    // goes both to jb.m_2.v and into the element.
    val painter = jb.m_2.m(model.b(), contentScale)
    jb.m_2.v(painter)

    // The loader and equality delegate are read back from the jb.c_2 rather than taken as
    // parameters, so they are the ones the calling overload bundled.
    val imageLoader = model.a()
    val modelEqualityDelegate = model.c()
    // jb.m_2.j() takes no arguments, so nothing in this function ties the size resolver to the
    // model.
    val sizeResolver = jb.m_2.j()
    // then() places the element after the caller's modifiers, so those wrap it from outside; the
    // element's arguments are positional, so their order must match its constructor.
    Layout(
        // Delegate all functionality down to the node
        modifier = modifier.then(
            ContentPainterElement(
                painter,
                imageLoader,
                modelEqualityDelegate,
                transform,
                onState,
                filterQuality,
                alignment,
                contentScale,
                alpha,
                colorFilter,
                clipToBounds,
                sizeResolver,
                contentDescription,
            ),
        ),
        measurePolicy = jb.m_2.f(),
    )
}
