/*
 * Inflates the policy checkbox layout, binds its two checkboxes and text view, and builds the
 * policy sentence from styled attributes. The trailing clickable part of the sentence opens an
 * info dialog. Callers read the two checkbox states to learn whether the user accepted the policy
 * and whether they agreed to share personal data.
 */
package com.norsania.norsania.ui.widget

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.norsania.norsania.R
import com.norsania.norsania.ui.base.BaseActivity

class GdprPolicyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    @BindView(R.id.gdpr_policy_checkbox) lateinit var gdprPolicyCheckBox: CheckBox
    @BindView(R.id.gdpr_policy_textview) lateinit var gdprPolicyTextView: TextView
    @BindView(R.id.sharePersonalDataCheck) lateinit var sharePersonalDataCheck: CheckBox

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gdpr_policy_checkbox, this, true)
        // Binding must follow inflation, because the bound views exist only after the layout is
        // added.
        ButterKnife.bind(this)
        initText(context, attrs, defStyle)
    }

    fun isPolicyCheckBoxChecked() = gdprPolicyCheckBox.isChecked

    fun isSharePersonalCheckBoxChecked() = sharePersonalDataCheck.isChecked

    private fun initText(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GdprPolicyView, defStyle, 0)
        val policyText = array.getString(R.styleable.GdprPolicyView_policy_text)
        // A missing clickable text becomes empty, so indexOf returns 0 and the span has zero
        // length.
        val policyClickableText = array.getString(R.styleable.GdprPolicyView_policy_clickable_text)?:""
        array.recycle()
        
        val spannableText = "$policyText $policyClickableText"
        val clickableIndex = spannableText.indexOf(policyClickableText)
        val clickableEndIndex = clickableIndex + policyClickableText.length
        
        val clickPolicyTextSpan = object : SemiBoldClickableSpan() {
            override fun onClick(widget: View) {
                showMoreInfoPopup()
            }
        }
        
        // ClickableSpan receives taps only through this movement method.
        gdprPolicyTextView.movementMethod = LinkMovementMethod.getInstance()
        // The SPANNABLE buffer type lets the text be cast to Spannable for setSpan.
        gdprPolicyTextView.setText(spannableText, TextView.BufferType.SPANNABLE)
        (gdprPolicyTextView.text as Spannable).setSpan(clickPolicyTextSpan, clickableIndex, clickableEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    
    private fun showMoreInfoPopup() {
        (context as? BaseActivity)?.run {
            showDialogFragmentMaterial(R.string.signup_optout_moreinfo_title, R.string.signup_optout_moreinfo_text, R.string.signup_optout_moreinfo_cta, null)
        }
    }
}
