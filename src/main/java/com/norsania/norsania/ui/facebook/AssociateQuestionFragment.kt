/*
 * Lets a user who arrives with a Facebook token either associate an existing account or create a
 * new one, after ticking the terms checkbox. onAttach takes the host as AssociationCallbacks.
 * onActivityCreated then injects FacebookApi and the consent provider, reads the token from the
 * arguments, builds the legal text with two clickable links and tracks the view. Associating hands
 * control to the host. Creating an account posts the token to FacebookApi.addAccount, stores the
 * returned member's pk in MyaccountData and passes the member to the host, or shows an error
 * dialog on failure.
 */
package com.norsania.norsania.ui.facebook

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import butterknife.OnClick
import com.norsania.data.providers.ConsentPreferenceProvider
import com.norsania.norsania.R
import com.norsania.norsania.extensions.convertToHtml
import com.norsania.norsania.model.login.FacebookAccount
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.base.BaseFragment
import com.norsania.norsania.ui.widget.GdprPolicyView
import com.norsania.norsania.ui.widget.SemiBoldClickableSpan
import com.norsania.norsania.utils.UtilsView
import com.norsania.norsania.ws.facebook.FacebookLoginCallback
import com.norsania.norsania.ws.retrofit.api.FacebookApi
import javax.annotation.Nullable
import javax.inject.Inject

class AssociateQuestionFragment : BaseFragment() {
    /**
     * Set in onAttach, so it is null before attach.
     */
    private var associationCallbacks: AssociationCallbacks? = null
    @BindView(R.id.checkBoxConditions)
    lateinit var checkBoxConditions: CheckBox
    @BindView(R.id.conditionsPrivacyText)
    lateinit var conditionsPrivacyText: TextView
    /**
     * Nullable because the inflated layout may lack this view, in which case it stays null.
     */
    @JvmField
    @Nullable
    @BindView(R.id.gdpr_policy_view)
    var gdprPolicyView: GdprPolicyView? = null
    /**
     * Read by linkNewAccount when it builds the addAccount request.
     */
    private var token: String? = null
    @Inject
    lateinit var mFacebookApi: FacebookApi
    @Inject
    lateinit var consentProvider: ConsentPreferenceProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_associate_accounts, container,
            false
        )
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? BaseActivity)?.component?.inject(this)
        // Leaves any token set through setToken in place when the arguments carry none.
        arguments?.getString(EXTRA_TOKEN)?.let { setToken(it) }
        settingUserConditionsAndPrivacy()
        GATrack.Instance.trackView(VIEW_PATH)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement AssociationCallbacks: the unsafe cast throws
        // ClassCastException otherwise.
        associationCallbacks = context as AssociationCallbacks?
    }

    @OnClick(R.id.associateButton)
    internal fun onAssociateButtonClick() {
        // Both buttons apply the same checkbox gate before doing anything.
        if (conditionsAreAccepted()) {
            associationCallbacks?.setAssociateAfterQuestionFragment()
        } else {
            showConditionsDialog()
        }
    }

    @OnClick(R.id.newAccountButton)
    internal fun onNewAccountButtonClick(view: View) {
        UtilsView.blockViewShortTime(view)
        onLinkAccounts()
    }

    /**
     * The only acceptance check is the checkbox state, which is read fresh on each click.
     */
    fun conditionsAreAccepted(): Boolean {
        return checkBoxConditions.isChecked
    }

    private fun setUserConsentsForAdvertising() {
        val availableRemarketingCookie: Boolean? = gdprPolicyView?.isPolicyCheckBoxChecked() ?: false
        consentProvider.put(
            "advertising_consent",
            !availableRemarketingCookie!!
        )
    }

    private fun setUserConsentsForThirdParties(isConsented: Boolean) {
        consentProvider.put(
            "personal_data_consent",
            isConsented
        )
    }

    /**
     * Casts without a check, so it needs a BaseActivity host.
     */
    private fun showConditionsDialog() {
        (activity as BaseActivity)
            .showDialogFragmentSimple(R.string.error, R.string.checkout_aceptar_condiciones, R.string.accept, null)
    }

    private fun linkNewAccount() {
        (activity as BaseActivity).showProgressDialog()
        val facebookData = HashMap<String, String>()
        // With no token set, the literal text null is sent as the token value.
        facebookData["token"] = if (token != null) token!! else "null"
        val addAccount = mFacebookApi.addAccount(facebookData)
        // The request runs asynchronously, and the progress dialog shown above is dismissed only
        // in success or failure.
        addAccount?.enqueue(object : FacebookLoginCallback() {
            override fun success(facebookResponse: FacebookAccount) {
                // A fragment left before the response arrives (no activity) drops it.
                val activity = activity as? BaseActivity ?: return
                activity.dismissProgressDialog()
                val member = facebookResponse.member
                // The member pk is stored only when the response has a member, but loginNewUser is
                // called with the member either way, even when it is null.
                if (member != null) MyaccountData.sharedInstance().setMemberPK(
                    member.id.toString()
                )
                associationCallbacks?.loginNewUser(facebookResponse.member)
            }

            override fun failure(error: String) {
                // Same detached-fragment guard as in success.
                val activity = activity as? BaseActivity ?: return
                activity.dismissProgressDialog()
                activity
                    .showDialogFragmentSimple(R.string.fbconnect_needmoreinfo_t1, R.string.msg0100001, R.string.accept, null)
            }
        })
    }

    private fun onLinkAccounts() {
        if (conditionsAreAccepted()) {
            linkNewAccount()
        } else {
            showConditionsDialog()
        }

    }

    private fun settingUserConditionsAndPrivacy() {
        val firstSentence = getString(R.string.fbconnect_legal_checkbox_p1)
        // The bold parts are wrapped in HTML tags and converted, and the converted lengths drive
        // the span offsets below.
        val firstBoldSentence = "<b>" + getString(R.string.fbconnect_legal_checkbox_p2) + "</b>"
        val firstBoldText = firstBoldSentence.convertToHtml()
        val secondSentence = getString(R.string.fbconnect_legal_checkbox_p3)
        val secondBoldSentence = "<b>" + getString(R.string.fbconnect_legal_checkbox_p4) + "</b>"
        val secondBoldText = secondBoldSentence.convertToHtml()
        val builder =
            firstSentence + " " + firstBoldText + " " + secondSentence + " " + secondBoldText
        val spannableString = SpannableString(builder)
        // Opens the terms PDF URL through an app chooser. The activity check skips the click once
        // the fragment is detached.
        val spanTermsAndConditions: ClickableSpan = object : SemiBoldClickableSpan() {
            override fun onClick(widget: View) {
                UtilsView.blockViewShortTime(widget)
                if (activity != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(
                        Uri.parse(getString(R.string.myaccount_legal_termsuse_url)),
                        "application/pdf"
                    )
                    startActivityForResult(
                        Intent.createChooser(
                            intent,
                            getString(R.string.open_with)
                        ), 0
                    )
                }
            }
        }
        // Same as the terms link, but opens the privacy policy PDF URL.
        val spanPrivacyPolicy: ClickableSpan = object : SemiBoldClickableSpan() {
            override fun onClick(widget: View) {
                UtilsView.blockViewShortTime(widget)
                if (activity != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(
                        Uri.parse(getString(R.string.myaccount_legal_privacy_url)),
                        "application/pdf"
                    )
                    startActivityForResult(
                        Intent.createChooser(
                            intent,
                            getString(R.string.open_with)
                        ), 0
                    )
                }
            }
        }

        // Offsets account for the single spaces joining the four parts
        val initTerms = firstSentence.length + firstBoldText.length
        val endTerms = initTerms + secondSentence.length
        // The text is p1, space, b1, space, p3, space, b2, so the terms span covers exactly b1 and
        // the privacy span covers exactly b2. For example, with lengths p1=10, b1=5, p3=4 and
        // b2=6, the terms span is 11 to 16 and the privacy span is 22 to 28.
        val startSpanTermsAndConditions = firstSentence.length + 1
        val endSpanTermsAndConditions = initTerms + 1
        val startSpanPrivacyPolicy = endTerms + 3
        val endSpanPrivacyPolicy = endTerms + secondBoldText.length + 3

        val linkColor = ResourcesCompat.getColor(resources, R.color.grey, null)
        spannableString.setSpan(
            spanTermsAndConditions, startSpanTermsAndConditions,
            endSpanTermsAndConditions, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A color of -0x1 is 0xFFFFFFFF, which is opaque white behind each link.
        spannableString.setSpan(
            BackgroundColorSpan(-0x1), startSpanTermsAndConditions,
            endSpanTermsAndConditions, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(linkColor), startSpanTermsAndConditions,
            endSpanTermsAndConditions, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            spanPrivacyPolicy, startSpanPrivacyPolicy,
            endSpanPrivacyPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            BackgroundColorSpan(-0x1), startSpanPrivacyPolicy,
            endSpanPrivacyPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(linkColor), startSpanPrivacyPolicy,
            endSpanPrivacyPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        conditionsPrivacyText.text = spannableString
        // LinkMovementMethod is needed for the ClickableSpans to receive taps at all.
        conditionsPrivacyText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * onActivityCreated overwrites this value with the argument token whenever the arguments carry
     * one.
     */
    fun setToken(token: String) {
        this.token = token
    }

    companion object {
        /**
         * Sent to GATrack each time onActivityCreated runs.
         */
        const val VIEW_PATH: String = "/public/facebookLinking"
        private const val EXTRA_TOKEN: String = "EXTRA_TOKEN"

        @JvmStatic
        fun newInstance(token: String): AssociateQuestionFragment {
            val fragment: AssociateQuestionFragment = AssociateQuestionFragment()
            // The token goes through the arguments Bundle, so it is restored when the system
            // recreates the fragment.
            fragment.arguments = Bundle().apply { putString(EXTRA_TOKEN, token) }
            return fragment
        }
    }
}
