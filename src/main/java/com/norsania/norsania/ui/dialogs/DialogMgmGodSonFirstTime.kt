/*
 * Shows a full-screen congratulations dialog whose title, description and button label come from
 * the arguments bundle filled by newInstance. Background and top icon images are chosen by banner
 * key, with a separate background key on tablets. Tapping the button only dismisses the dialog.
 */
package com.norsania.norsania.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.norsania.norsania.R
import com.norsania.norsania.extensions.isTablet
import com.norsania.norsania.helpers.BannersHelper
import com.norsania.norsania.ui.widget.CommitSafeDialogFragment
import com.norsania.norsania.utils.view.images.BannerImageView

class DialogMgmGodSonFirstTime : CommitSafeDialogFragment() {

    companion object {
        const val paramTitle = "title"
        const val paramDescription = "description"
        const val paramButton = "button"

        @JvmStatic
        fun newInstance(titleText: String, descriptionText: String, buttonText: String) : DialogMgmGodSonFirstTime {
            return DialogMgmGodSonFirstTime().apply {
                arguments = Bundle().apply {
                    putString(paramTitle, titleText)
                    putString(paramDescription,descriptionText)
                    putString(paramButton, buttonText)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_mgm_congratulations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no context attached, the check falls back to false, so the phone background key is
        // used.
        val isTablet = context?.resources?.let { it.isTablet() } ?: false

        // When getBannerId returns null for the key, no image is loaded and the view keeps
        // whatever its layout defines.
        val backgroundBannerId = BannersHelper.getBannerId(if(isTablet) "mgmBackgroundTablet" else "mgmBackground")
        backgroundBannerId?.let { bannerId ->
            this.view?.findViewById<BannerImageView>(R.id.backgroundView)?.apply {
                loadImageWithBannerId(bannerId)
            }
        }

        val topIconBannerId = BannersHelper.getBannerId("mgmCongratsIcon")
        topIconBannerId?.let { bannerId ->
            this.view?.findViewById<BannerImageView>(R.id.topIconView)?.apply {
                loadImageWithBannerId(bannerId)
            }
        }

        // Without arguments all three texts keep their layout values; a missing key yields a null
        // string, which the views show as empty text.
        arguments?.let { bundle ->
            this.view?.findViewById<TextView>(R.id.titleView)?.apply {
                text = bundle.getString(paramTitle)
            }

            this.view?.findViewById<TextView>(R.id.descriptionView)?.apply {
                text = bundle.getString(paramDescription)
            }

            this.view?.findViewById<Button>(R.id.buttonViewOffersView)?.apply {
                text = bundle.getString(paramButton)
            }
        }


        // The same button that shows the argument label is the only control wired here, and its
        // sole action is to close the dialog.
        this.view?.findViewById<Button>(R.id.buttonViewOffersView)!!.setOnClickListener {
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window only exists by then; stretching it to match
        // the parent makes the dialog fill the screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
