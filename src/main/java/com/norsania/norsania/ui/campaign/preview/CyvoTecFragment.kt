/*
 * Shows the premium pre-opening screen for one campaign on the shared campaign error layout. The
 * fragment takes a campaign pk in its arguments, and setInjection supplies the view model. Once
 * the view exists, the fragment observes states and routes, then asks the view model to load the
 * campaign and the premium setting. States are rendered by the base class, and the Premium route
 * opens the premium screen.
 */
package com.norsania.norsania.ui.campaign.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.presentation.campaign.preview.CyvoTecRoute
import com.norsania.norsania.presentation.campaign.preview.CyvoTecViewModel
import com.norsania.norsania.ui.campaign.CampaignErrorFragment
import com.norsania.norsania.ui.myaccount.premium.PremiumActivity
import javax.inject.Inject

class CyvoTecFragment : CampaignErrorFragment<CyvoTecViewModel>() {

    companion object {
        const val PARAM_CAMPAIGN_Pk = "PARAM_CAMPAIGN_PK"

        @JvmStatic
        @JvmOverloads
        fun newInstance(campaignPk: Int = -1): CyvoTecFragment {
            val fragment = CyvoTecFragment()
            val args = Bundle()
            args.putInt(PARAM_CAMPAIGN_Pk, campaignPk)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    override lateinit var viewModel: CyvoTecViewModel

    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_expired_sale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is bound to the view's lifecycle, so callbacks stop once the view is
        // destroyed and resume on a new view.
        viewModel.observe(viewLifecycleOwner) {
            onState { render(it) }
            onRoute { navigate(it) }
        }
        // Nothing is loaded without arguments. getInt returns 0 if the key were missing, not -1.
        arguments?.let {
            viewModel.loadCyvoTec(it.getInt(PARAM_CAMPAIGN_Pk))
            viewModel.loadEnvironmentValuePremium()
        }
    }

    override fun initUI() {
        super.initUI()
        setTopBackgroundHeight(256)
    }

    private fun navigate(route: CyvoTecRoute) {
        // Only the Premium route acts here; any other route is ignored.
        when (route) {
            CyvoTecRoute.Premium -> goToPremiumActivity()
            else -> Unit
        }
    }

    private fun goToPremiumActivity() {
        // If the fragment is detached, context is null and nothing is started.
        context?.let {
            startActivity(PremiumActivity.createIntent(it))
        }
    }

}
