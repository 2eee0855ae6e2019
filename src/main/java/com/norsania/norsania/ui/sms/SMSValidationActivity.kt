/*
 * Screen that asks the presenter to send an SMS code to the phone number from the launch intent,
 * then lets the user type the code and submit it for validation. A 30-second countdown, started in
 * setupUI, shows the remaining seconds on the resend label. When it ends, the label becomes an
 * underlined clickable link. Tapping the link disables it again, restarts the countdown and
 * requests a new code. Presenter callbacks show send or validation errors as messages or dialogs.
 * A successful validation closes the screen with RESULT_OK for the caller that used
 * REQUEST_CODE_SMS_VALIDATION.
 */
package com.norsania.norsania.ui.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.extensions.empty
import com.norsania.norsania.model.myaccount.SMSCodeData
import com.norsania.norsania.presentation.sms.SMSValidationPresenter
import com.norsania.norsania.presentation.sms.SMSValidationView
import com.norsania.norsania.ui.NaviBaseActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType
import com.norsania.norsania.utils.view.extensions.onSubmit
import com.trello.navi.NaviComponent
import javax.inject.Inject

const val REQUEST_CODE_SMS_VALIDATION = 69

private const val EXTRA_PHONE = "phone"

private const val TIMER_TICK = 1000L
/**
 * 1000 ms × 30 = 30000 ms, so the countdown runs for thirty one-second ticks.
 */
private const val TIMER_DURATION = TIMER_TICK * 30
/**
 * The minimum trimmed length a code needs before it is sent.
 */
private const val MIN_CODE_LENGTH = 6

class SMSValidationActivity : NaviBaseActivity(), SMSValidationView {
  companion object {
    @JvmStatic
    fun createIntent(context: Context, phone: String): Intent {
      val intent = Intent(context, SMSValidationActivity::class.java)

      intent.putExtra(EXTRA_PHONE, phone)

      return intent
    }
  }

  private lateinit var mTimer: CountDownTimer
  private lateinit var mPhone: String

  @Inject
  lateinit var presenter: SMSValidationPresenter

  /**
   * These getters call findViewById on every access instead of caching the views.
   */
  private val button: Button get() = findViewById(R.id.button)
  private val smsCode: EditText get() = findViewById(R.id.smsCode)
  private val resendButton: TextView get() = findViewById(R.id.resendButton)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_sms_validation)
    setupActionBar()
    setupUI()

    mPhone = intent.getStringExtra(EXTRA_PHONE) ?: String.empty()
    // A code is only requested on first creation, so recreating the screen from saved state sends
    // no new SMS. setupUI still restarts the countdown.
    if (savedInstanceState == null) {
      presenter.requestSMSData(mPhone)
    }
  }

  private fun setupUI() {
    button.setOnClickListener {
      validateCode()
    }

    smsCode.onSubmit {
      validateCode()
    }

    // The resend label stays non-interactive until onFinish attaches the click listener.
    mTimer = object : CountDownTimer(TIMER_DURATION, TIMER_TICK) {
      override fun onFinish() {
        resendButton.text = getString(R.string.sms_validation_resend_text)
        with (resendButton) {
          setOnClickListener { onResendClick() }
          isClickable = true
          paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        mTimer.cancel()
      }

      override fun onTick(millisUntilFinished: Long) {
        // Integer division: 29500 ms left shows 29.
        resendButton.text = getString(R.string.sms_validation_resend_timer, millisUntilFinished / TIMER_TICK)
      }
    }

    mTimer.start()
  }

  private fun onResendClick() {
    // After the first tap the link is no longer clickable, so repeated taps are ignored until the
    // next onFinish.
    if (resendButton.isClickable) {
      with (resendButton) {
        isClickable = false
        setOnClickListener(null)
        // xor clears the underline that onFinish set; this toggle only removes it because onFinish
        // always adds the flag before the link can be tapped.
        paintFlags = paintFlags xor Paint.UNDERLINE_TEXT_FLAG
      }

      mTimer.start()
      presenter.requestSMSData(mPhone)
    }
  }

  private fun validateCode() {
    if (validFields()) {
      launchRequest()
    }
  }

  private fun launchRequest() {
    // The code is sent exactly as typed; trimming is used only for the length check.
    val code = smsCode.text.toString()
    presenter.validateSMS(mPhone, code)
  }

  private fun validFields(): Boolean {
    return validateEditText(smsCode)
  }

  /**
   * Trims characters at or below a space from both ends without allocating a new string, then
   * checks the remaining length. Example: "  123456 " gives start 2 and end 7, so the length is 6
   * and the code passes. Empty or all-blank input gives length 0 and fails.
   */
  private fun validateEditText(inputCell: EditText): Boolean {
    val message = inputCell.text

    var startTrimIdx = 0
    var endTrimIdx = message.length - 1
    var trimStart = false

    // First phase advances startTrimIdx past leading blanks; once trimStart is set, the second
    // phase moves endTrimIdx back past trailing blanks.
    while (startTrimIdx <= endTrimIdx) {
      val charAtStart = message[if (!trimStart) startTrimIdx else endTrimIdx]
      val isLeadingWhiteSpace = charAtStart <= ' ' // Determine if char at index is <= a space

      if (!trimStart) {
        if (!isLeadingWhiteSpace) {
          trimStart = true
        } else {
          startTrimIdx++
        }
      } else {
        if (!isLeadingWhiteSpace) {
          break
        }
        endTrimIdx--
      }
    }

    return message.subSequence(startTrimIdx, endTrimIdx + 1).length >= MIN_CODE_LENGTH
  }

  private fun setupActionBar() {
    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
      title = getString(R.string.sms_validation_title)
    }

    removeActionBarPadding()
  }

  override fun getActionBarType(): ActionBarType {
    return ActionBarType.ACTIONBAR_SIMPLE
  }

  override fun setInjection(activityComponent: ActivityComponent) {
    activityComponent.inject(this)
  }

  override fun setPresenter() {
    presenter.setView(this)
    presenter.setLifecycleProvider(this as NaviComponent)
  }

  /**
   * The timer is cancelled so its callbacks stop updating the label after teardown.
   */
  override fun destroyPresenter() {
    mTimer.cancel()
    presenter.onDestroy()
  }

  /**
   * Nothing to show here, because the countdown is already running.
   */
  override fun onSMSCodeDataSuccess(smsCodeData: SMSCodeData) {}

  override fun onSMSCodeDataError() {
    showErrorMessageByCode(R.string.sms_error_not_sent_text)
  }

  override fun onValidationWrongCodeError() {
    showDialogFragmentSimple(R.string.sms_error_wrong_code_title, R.string.sms_error_wrong_code_text, R.string.accept, null)
  }

  override fun onValidationMaxAttemptsError() {
    showErrorMessageByCode(R.string.sms_error_max_code_attempt_text)
  }

  override fun onValidationSuccess() {
    setResult(Activity.RESULT_OK)
    finish()
  }
}
