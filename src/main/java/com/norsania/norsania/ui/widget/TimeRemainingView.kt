/*
 * Shows a per-second countdown in two text views and hides itself when it ends. initCountDownTimer
 * cancels any earlier timer, stores the listener, starts a new timer and makes the view visible.
 * Each tick passes the remaining milliseconds to the listener and rewrites the text; on finish the
 * listener is told and the view is set to gone. Ticks continue until the timer ends or
 * destroyCounter cancels it.
 */
package com.norsania.norsania.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.norsania.norsania.R
import com.norsania.norsania.extensions.bind
import com.norsania.norsania.extensions.getFormatedTimeFromSeconds
import com.norsania.norsania.extensions.millisToSeconds
import com.norsania.norsania.extensions.secondsToMillis
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible

class TimeRemainingView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int= 0) : LinearLayout(context, attrs, defStyle) {

    private val tvTime1 by bind<TextView>(R.id.countdown_textview1)
    private val tvTime2 by bind<TextView>(R.id.countdown_textview2)
    /**
     * Null before the first start and after destroyCounter; each start replaces it.
     */
    private var mCountdownTimer: CountDownTimer? = null
    /**
     * Not cleared by destroyCounter, but a cancelled timer makes no more calls to it.
     */
    private var mListener : TimeRemainingListener? = null

    interface TimeRemainingListener {
        fun onTick(millisLeft : Long)
        fun onFinish()
    }

    init {
        inflate(context, R.layout.basket_countdown_item,this)
        gravity = Gravity.CENTER
    }

    fun initCountDownTimer(seconds: Long, listener: TimeRemainingListener) {

        // Destroy possible previous timer instance
        destroyCounter()

        mListener = listener

        // The total duration and the one-second tick interval both go through the same
        // seconds-to-milliseconds conversion.
        val secondsToMillis = seconds.secondsToMillis()
        val secondsInMillis = 1L.secondsToMillis()

        mCountdownTimer = object : CountDownTimer(secondsToMillis, secondsInMillis) {

            // The listener gets raw milliseconds, while the text shows the value converted to
            // seconds.
            override fun onTick(millisUntilFinished: Long) {
                mListener?.onTick(millisUntilFinished)
                updateTime(millisUntilFinished.millisToSeconds())
            }

            override fun onFinish() {
                mListener?.onFinish()
                cancel()
                hideLayout()
            }
        }.start()

        showLayout()
    }

    private fun updateTime(seconds: Long) {
        // The label is set on every tick, so the first text written depends on the first tick.
        tvTime1.setText(R.string.basket_countdown)
        tvTime2.text = seconds.getFormatedTimeFromSeconds()
    }

    private fun hideLayout() {
        gone()
    }

    private fun showLayout() {
        visible()
    }

    /**
     * Only stops and drops the timer; it does nothing when none is running and neither hides the
     * view nor clears the listener.
     */
    fun destroyCounter() {
        mCountdownTimer?.cancel()
        mCountdownTimer = null
    }
}
