/*
 * Wraps a comment field with a live "typed/max" counter whose maximum comes from an integer
 * resource. Each edit flows from the field's change hook through onCommentChanged, which stores
 * the text, forwards it to the caller's listener and redraws the counter. Callers can also switch
 * the field between valid and invalid styling, set the hint and the text, and manage focus and the
 * soft keyboard.
 */
package com.norsania.norsania.ui.widget.edittexts

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.norsania.norsania.R
import databinding.LimitedCharactersEditTextBinding
import com.norsania.norsania.utils.view.extensions.onTextChanged
import strings.format

class LimitedCharactersEditText
    @JvmOverloads
    constructor(
      context: Context,
      attrs: AttributeSet? = null,
      defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr) {
      // Starts as a no-op so that onCommentChanged can always invoke it. setOnTextChanged replaces
      // it, and only one listener is held at a time.
      private var onTextChanged: (String) -> Unit = NoOpTextListener
      // Read once at construction and used only as the counter's right-hand number.
      private val maxLength: Int = resources.getInteger(R.integer.limited_characters_edittext_length)
      private val binding: LimitedCharactersEditTextBinding = LimitedCharactersEditTextBinding.inflate(
          LayoutInflater
              .from(context),
          this,
          true,
      )

      // Holds the last text seen from the field. Because it starts empty, the first counter shows
      // 0 over the maximum.
      private var text: String = ""

      // A null value from the change hook is ignored, leaving text, listener and counter
      // untouched. For example, typing "hello" with a maximum of 150 stores "hello", passes it to
      // the listener and shows 5/150.
      private fun onCommentChanged(newText: String?) = newText?.let {
        text = it
        onTextChanged(it)
        updateCounter()
      }

      init {
        binding.commentView.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.commentView.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.commentView.onTextChanged { onCommentChanged(it) }
        // Draws the initial counter before any edit. This works because maxLength and text are
        // declared above, and properties are initialized in declaration order before init runs.
        updateCounter()
      }

      fun showKeyboard() {
        val inputMethodManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE,
        ) as InputMethodManager
        // toggleSoftInput toggles the keyboard, so a call while it is already shown may hide it
        // instead of opening it.
        inputMethodManager.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_NOT_ALWAYS,
        )
      }

      fun requestEditFocus(): Boolean = binding.commentView.requestFocus()

      // True restores the normal underline and counter colour; false switches both to the error
      // variants. The text itself is left unchanged.
      fun setValidState(isValid: Boolean) {
        if (isValid) {
          binding.commentView.setBackgroundResource(R.drawable.bottomline_checkout_input_background)
          binding.charactersCounter.setTextColor(
              ContextCompat.getColor(
                  context,
                  R.color.text_high_contrast_primary,
              ),
          )
        } else {
          binding.commentView.setBackgroundResource(R.drawable.bottomline_checkout_invalid_input_background)
          binding.charactersCounter.setTextColor(
              ContextCompat.getColor(
                  context,
                  R.color.text_medium_contrast_error,
              ),
          )
        }
      }

      fun setHint(placeholder: String) {
        binding.commentView.hint = context.format(placeholder)
      }

      fun setOnCommentFocusChangeListener(onFocusChange: (Boolean) -> Unit) {
        // Replaces any earlier focus listener on the field. The caller is notified first, and on
        // focus loss the keyboard is then hidden from the field's window.
        binding.commentView.setOnFocusChangeListener { view, hasFocus ->
          onFocusChange(hasFocus)
          if (!hasFocus) {
            val inputMethodManager =
              context.getSystemService(
                  Context.INPUT_METHOD_SERVICE,
              ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
          }
        }
      }

      fun setOnTextChanged(onTextChanged: (String) -> Unit) {
        this.onTextChanged = onTextChanged
      }

      fun setText(text: CharSequence) {
        binding.commentView.setText(text)
      }

      private fun updateCounter() {
        binding.charactersCounter.text = "${text.length}/$maxLength"
      }

      private object NoOpTextListener : (String) -> Unit {
        override fun invoke(text: String) {
          // nothing to do here
        }
      }
    }
