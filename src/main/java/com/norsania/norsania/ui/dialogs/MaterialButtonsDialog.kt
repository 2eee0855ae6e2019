/*
 * Builds a modal dialog with an optional banner image, a title, a description, a primary button, a
 * secondary button and an optional small secondary caption. newInstance stores string resource ids
 * and an image banner id in the arguments bundle, and onViewCreated resolves them into the views.
 * Click listeners are kept in plain fields rather than in the bundle, so they exist only on the
 * instance newInstance created. Any button without a listener falls back to
 * dismissDialogClickListener.
 */
package com.norsania.norsania.ui.dialogs

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.norsania.norsania.R
import com.norsania.norsania.ui.base.DialogFragmentBase
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.images.BannerImageView

class MaterialButtonsDialog : DialogFragmentBase() {

    //Sticker image
    private lateinit var ivImage: BannerImageView

    //Text view title
    private lateinit var tvTitle: TextView

    //Text view description
    private lateinit var tvDescription: TextView

    //Text view main button
    private lateinit var tvButtonPrimary: TextView

    //Textview second main button
    private lateinit var tvButtonSecondary: TextView

    //Button. Secondary
    private lateinit var llButtonSecondary: LinearLayout

    //Text view minor button
    private lateinit var tvButtonSecondarySmall: TextView

    /**
     * Set only by newInstance; a fragment restored by the framework starts with both listeners
     * null, so the buttons then just dismiss.
     */
    private var primaryAction: View.OnClickListener? = null
    private var secondaryAction: View.OnClickListener? = null

    /**
     * When non-null, its content is shown after the description from resources, separated by a
     * blank line.
     */
    private var spannableDescriptionToAppend: SpannableStringBuilder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.material_buttons_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside taps no longer close the dialog, so closing relies on the button
        // listeners.
        isCancelable = false

        // VIEWS
        this.ivImage = view.findViewById(R.id.ivImage)
        this.tvTitle = view.findViewById(R.id.tv_title)
        this.tvDescription = view.findViewById(R.id.tv_description)
        this.tvButtonPrimary = view.findViewById(R.id.bt_primary_button)
        this.llButtonSecondary = view.findViewById(R.id.bt_secondary_button)
        this.tvButtonSecondary = view.findViewById(R.id.tv_secondary_button)
        this.tvButtonSecondarySmall = view.findViewById(R.id.tv_secondary_button_minor)
        // Lets clickable spans in the description, including any in the appended text, respond to
        // taps.
        tvDescription.movementMethod = LinkMovementMethod.getInstance()

        arguments?.let {

            // The title and description keys are literal strings, so they must match the ones
            // written in newInstance exactly.
            tvTitle.text = getString(it.getInt("PARAM_TITLE_ID"))
            tvDescription.text = getString(it.getInt("PARAM_TEXT_ID"))
            spannableDescriptionToAppend?.let { description ->
                val original = tvDescription.text
                tvDescription.text = SpannableStringBuilder(original).append("\n\n").append(description)
            }

            tvButtonPrimary.text = getString(it.getInt(ARG_PRIMARYBUTTON_TEXT))

            tvButtonSecondary.text = getString(it.getInt(ARG_SECONDARYBUTTON_TEXT))

            // -1 is the default for secondaryButtonSecondText; for example, calling newInstance
            // without that argument stores -1 here and the small caption view is set to gone.
            if(it.getInt(ARG_SECONDARYBUTTON_TEXT_MINOR) != -1) {
                tvButtonSecondarySmall.text = getString(it.getInt(ARG_SECONDARYBUTTON_TEXT_MINOR))
            } else {
                tvButtonSecondarySmall.gone()
            }

            //If the image id is missing, hide the image
            it.getString(ARG_URL_IMAGE)?.let { imageId ->
                ivImage.loadImageWithBannerId(imageId)
            } ?: run {
                ivImage.gone()
            }
        }

        // Listeners go on the primary text view and on the secondary LinearLayout, so the whole
        // secondary row is the tap target, not just its text view.
        tvButtonPrimary.setOnClickListener(primaryAction ?: dismissDialogClickListener)
        llButtonSecondary.setOnClickListener(secondaryAction ?: dismissDialogClickListener)
    }

    companion object {
        const val ARG_PRIMARYBUTTON_TEXT = "arg_primary_button_text"
        const val ARG_SECONDARYBUTTON_TEXT = "arg_secondary_button_text"
        const val ARG_URL_IMAGE = "arg_image_url"
        const val ARG_SECONDARYBUTTON_TEXT_MINOR = "arg_secondary_button_text_minor"

        /**
         * JvmOverloads creates Java overloads for the trailing defaults, so Java callers may omit
         * the minor caption and both listeners.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            @StringRes title: Int,
            @StringRes description: Int,
            urlImage: String,
            @StringRes primaryButtonText: Int,
            @StringRes secondaryButtonText: Int,
            @StringRes secondaryButtonSecondText: Int = -1,
            primaryListener: View.OnClickListener? = null,
            secondaryListener: View.OnClickListener? = null
        ) = MaterialButtonsDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_URL_IMAGE, urlImage)
                putInt("PARAM_TITLE_ID", title)
                putInt("PARAM_TEXT_ID", description)
                putInt(ARG_PRIMARYBUTTON_TEXT, primaryButtonText)
                putInt(ARG_SECONDARYBUTTON_TEXT, secondaryButtonText)
                putInt(ARG_SECONDARYBUTTON_TEXT_MINOR, secondaryButtonSecondText)
            }
            this.primaryAction = primaryListener
            this.secondaryAction = secondaryListener
        }
    }
}
