/*
 * Provides View entry animations that pair a fade from transparent to opaque with a scale from a
 * start size up to full size, driven by the view's animate() builder. fadeIn and scaleUp set the
 * start value directly before animating, so the view jumps to its start state at call time, even
 * when a delay is given. Landing text uses the long duration with decelerating fade and scale,
 * starting at 0.9 scale. Buttons use the short duration, a linear fade and an overshooting scale
 * from half size; the overload with a delay holds back both the fade and the scale by the same
 * amount.
 */
package com.norsania.norsania.extensions

import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

const val scaleOne: Float = 1f

const val alphaTransparent: Float = 0f
const val alphaOpaque: Float = 1f

const val durationShort: Long = 600
const val durationLong: Long = 1_300

const val tensionMild: Float = 0.85f

const val scaleButtonStart: Float = 0.5f
const val scaleLandingTextStart: Float = 0.9f

fun runAnimationsIfEnabled(block: () -> Unit) {
    block()
}

fun View.fadeIn(duration: Long, delay: Long, interpolator: Interpolator) {
    alpha = alphaTransparent

    animate()
        .alpha(alphaOpaque)
        .setInterpolator(interpolator)
        .setDuration(duration)
        .setStartDelay(delay)
        .start()
}

fun View.scaleUp(start: Float, end: Float, duration: Long, delay: Long, interpolator: Interpolator) {
    scaleX = start
    scaleY = start

    animate().scaleX(end)
        .setInterpolator(interpolator)
        .setStartDelay(delay)
        .setDuration(duration)
        .start()

    animate().scaleY(end)
        .setInterpolator(interpolator)
        .setStartDelay(delay)
        .setDuration(duration)
        .start()
}

fun View.showLandingTextAnimation() {
    fadeIn(durationLong, 0L, DecelerateInterpolator())
    scaleUp(scaleLandingTextStart, scaleOne, durationLong, 0L, DecelerateInterpolator())
}

fun View.showButtonAnimation() {
    fadeIn(durationShort, 0L, LinearInterpolator())
    // OvershootInterpolator(0.85F) lets the button briefly pass full scale before it settles;
    // tensionMild holds the same value.
    scaleUp(scaleButtonStart, scaleOne, durationShort, 0L, OvershootInterpolator(0.85F))
}

fun View.showButtonAnimation(delay: Long) {
    fadeIn(durationShort, delay, LinearInterpolator())
    scaleUp(scaleButtonStart, scaleOne, durationShort, delay, OvershootInterpolator(0.85F))
}
