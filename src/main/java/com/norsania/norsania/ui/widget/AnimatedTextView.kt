/*
 * Types a list of words into the field one character at a time, holds each finished word, then
 * erases it and moves to the next, cycling back to the first word after the last. It also keeps a
 * blinking cursor at the end of the text. Two handlers drive separate repeating runnables:
 * textChanger schedules its own next step, and blinker reposts itself every 500 ms. Both loops are
 * restarted on attach and on scroll end, and stopped on detach or while scrolling.
 */
package com.norsania.norsania.ui.widget

import android.content.Context
import android.os.Handler
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.EditText
import com.norsania.norsania.extensions.useAppGeneralFont

/**
 * A text field that types and erases a list of words one symbol at a time, with a blinking cursor
 */
class AnimatedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {

    /**
     * Words to cycle through; wordIndex picks the current word, symbolIndex counts its shown
     * characters, and reverse is true while erasing.
     */
    private val texts = ArrayList<String>()
    private var wordIndex = 0
    private var symbolIndex = 0
    private var reverse = false
    private val textHandler = Handler()
    private val blinkHandler = Handler()
    private val symbolDelay = 40L
    private val wordDelay = 2000L

    /**
     * While scrolling, both loops stop and the first word is shown in full with no cursor; when
     * scrolling ends, typing restarts from the first word.
     */
    var onScrollListener:(scrolling: Boolean) -> Unit = { scrolling ->
        if (scrolling) {
            blinkHandler.removeCallbacks(blinker)
            textHandler.removeCallbacks(textChanger)
            if (texts.size > 0) setText(SpannableStringBuilder(texts[0]))
            setCursorVisible(false)
        } else {
            startAnimation()
            blink()
            setCursorVisible(true)
        }
    }

    init {
        useAppGeneralFont()
        this.textSize = 14F
    }

    fun animate(words:List<String>) {
        this.texts.clear()
        this.texts.addAll(words)
        startAnimation()
    }

    override fun isSuggestionsEnabled(): Boolean {
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (texts.isNotEmpty()) startAnimation()
        blink()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both loops are stopped here; typing restarts when the view is attached again.
        blinkHandler.removeCallbacks(blinker)
        textHandler.removeCallbacks(textChanger)
    }
    
    /**
     * Start animation
     */
    private fun startAnimation() {
        wordIndex = 0
        symbolIndex = 0
        setText(SpannableStringBuilder())
        // Removing any pending step first keeps a single typing chain running, so steps are never
        // doubled.
        textHandler.removeCallbacks(textChanger)
        changeText(0)
    }


    private fun changeText(delay:Long) {
        textHandler.postDelayed(textChanger, delay)
    }
    
    private fun moveToNextWord() {
        reverse = false
        symbolIndex = 0
        changeText(symbolDelay)
    }
    
    private val textChanger = Runnable {
        if (wordIndex < texts.size) {
            val s = texts[wordIndex]
            // Typing pre-increments and erasing post-decrements: for "cat", typing shows "c",
            // "ca", "cat", then after the 2000 ms pause erasing shows "cat", "ca", "c" and hits
            // zero.
            val subStringIndex = if (reverse) symbolIndex-- else ++symbolIndex
            val sequence = s.subSequence(0, subStringIndex)
            setText(SpannableStringBuilder(sequence))
            setSelection(text.length)
            if (reverse) {
                if (symbolIndex > 0) {
                    changeText(symbolDelay)
                } else{
                    wordIndex++
                    moveToNextWord()
                }
                
            } else {
                if (symbolIndex < texts[wordIndex].length) {
                    changeText(symbolDelay)
                } else {
                    reverse = true
                    changeText(wordDelay)
                }
            }
        } else {
            // Past the last word, the cycle wraps to the first word after one symbol delay.
            wordIndex = 0
            moveToNextWord()
        }
    }
    
    private val blinker = Runnable {
        blink()
    }
    
    private fun blink() {
        // Re-sets the current text and puts the selection at its end on every tick, so the cursor
        // follows the typed text.
        setText(this.text)
        isPressed = true
        setSelection(text.length)
        blinkHandler.postDelayed(blinker, 500)
    }
}
