/*
 * Shows one campaign screen. The campaign key and showcase data are read from the fragment
 * arguments, and the presenter is asked to load the campaign. The presenter then calls back
 * through the CampaignView methods to fill in the end date, the delivery claim, the share control,
 * the image and the category list. In portrait mode these go into a CampaignHeader that is added
 * as the list header; otherwise they go straight into the bound views. Every category or header
 * tap ends in goToProductList, and an ad banner is attached as a list footer that stays hidden
 * until the presenter calls onShowAd.
 */
package com.norsania.norsania.ui.escaparate

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.extensions.convertToHtml
import com.norsania.norsania.extensions.isTablet
import com.norsania.norsania.helpers.AdsHelper
import com.norsania.norsania.model.campaign.CampaignDataDetail
import com.norsania.norsania.model.category.CampaignCategoryTree
import com.norsania.norsania.model.category.CategoriesData
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.presentation.campaign.CampaignPresenter
import com.norsania.norsania.presentation.campaign.CampaignView
import com.norsania.norsania.track.CampaignPath
import com.norsania.norsania.ui.NaviBaseFragment
import com.norsania.norsania.ui.base.DeepLinkHandler
import com.norsania.norsania.ui.common.TitleOwner
import com.norsania.norsania.ui.deeplink.ShareMapper
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.widget.CampaignHeader
import com.norsania.norsania.utils.DateUtils
import com.norsania.norsania.utils.Utils
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.invisible
import com.norsania.norsania.utils.view.extensions.visible
import com.norsania.norsania.utils.view.images.CampaignImageView
import com.trello.navi.NaviComponent
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class CampaignFragment : NaviBaseFragment(), CampaignView, View.OnClickListener {
    /**
     * Campaign key taken from the arguments or from setCampaign; it is passed to loadData, to
     * tracking, to the share link and to every product list intent.
     */
    private var campaignPK: Int = 0
    /**
     * Null until read from the arguments. setupExpandableListView replaces it with the first
     * non-blank parentName, or with an empty string if there is none.
     */
    private var campaignName: String? = null
    private var showcaseId: Int = 0
    private var showcaseName: String? = null
    /**
     * Injected through setInjection before setPresenter wires this fragment in as its view.
     */
    @Inject
    lateinit var presenter: CampaignPresenter
    @JvmField
    @field:BindView(R.id.textView_campaign_detail)
    var mTextViewCampaign: TextView? = null

    @JvmField
    @field:BindView(R.id.textview_delivery_claim_1)
    var mTextViewDeliveryClaim1: TextView? = null
    @JvmField
    @field:BindView(R.id.textview_delivery_claim_2)
    var mTextViewDeliveryClaim2: TextView? = null
    @JvmField
    @field:BindView(R.id.iv_share_campaign)
    var ivShareCampaign: ImageView? = null

    @JvmField
    @field:BindView(R.id.expandableListView_campaign_detail)
    var expandableViewDetails: ExpandableListView? = null
    @JvmField
    @field:BindView(R.id.viewimagecampaign)
    var campaignImageView: CampaignImageView? = null
    /**
     * Banner built in setupAdView and reassigned in onSetupAdView; it starts gone and is toggled
     * by onShowAd and onHideAd.
     */
    private var mPublisherAdView: PublisherAdView? = null
    /**
     * Created only in portrait mode, so it stays null in landscape and every call through it
     * becomes a no-op there.
     */
    private var campaignHeader: CampaignHeader? = null
    private var isService: Boolean = false

    @JvmField
    @field:BindView(R.id.estimated_delivery_layout)
    var estimatedDeliveryLayout: RelativeLayout? = null
    /**
     * Lets trackGA skip the first resume.
     */
    private var firstTimeOnResume: Boolean = true
    /**
     * Position of the last expanded group, or -1 before any group has been expanded.
     */
    private var prev = -1

    // Keeps only one group expanded at a time
    private val onGroupExpandListener = ExpandableListView.OnGroupExpandListener { groupPosition ->
        if (prev != -1 && prev != groupPosition) {
            expandableViewDetails?.collapseGroup(prev)
        }
        prev = groupPosition
    }

    /**
     * Keys missing from the Bundle give 0 for the ints and null for the strings. With no arguments
     * at all, the fields keep their initial values.
     */
    private fun getDataFromBundle() {
        val args = arguments
        if (args != null) {
            campaignPK = args.getInt(PARAM_CAMPAIGN_PK)
            showcaseId = args.getInt(PARAM_SHOWCASE_ID)
            showcaseName = args.getString(PARAM_SHOWCASE_NAME)
            campaignName = args.getString(PARAM_CAMPAIGN_NAME)
        }
    }

    /**
     * Also writes into the arguments, so a later getDataFromBundle, for example in onCreate after
     * recreation, picks up the new key. The name is cleared until the category tree provides one;
     * with no arguments, only the fields change.
     */
    override fun setCampaign(campaignPk: Int) {
        campaignPK = campaignPk
        campaignName = ""

        val args = arguments
        args?.putInt(PARAM_CAMPAIGN_PK, campaignPk)
        args?.putString(PARAM_CAMPAIGN_NAME, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so campaignPK is set by the time setupData sends it to
        // loadData.
        getDataFromBundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_campaign, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DeepLinkHandler.Instance.clearDeeplink()
        // In portrait the share control belongs to the header built here; in landscape the bound
        // share icon gets this fragment as its click listener.
        if (isPortraitMode) {
            campaignHeader = CampaignHeader(view.context, null, 0, this)
        } else {
            ivShareCampaign?.setOnClickListener(this)
        }

        // Called last so that campaignHeader already exists when the presenter calls back.
        setupData()
    }

    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    override fun setPresenter() {
        presenter.setLifecycleProvider(this)
        presenter.view = this
    }

    override fun destroyPresenter() {
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (activity is MainActivity) {
            // The non-null assertion below relies on this blank check.
            if (!campaignName.isNullOrBlank()) {
                (activity as? TitleOwner)?.updateTitle(campaignName!!)
            }
            (activity as MainActivity).setSearchItemVisible(false)
        }
        presenter.showAd()
        // The ad request is made on every resume, and tracking goes through trackGA's first-resume
        // check.
        trackGA()
    }

    /**
     * The first resume only clears the flag, and each later resume reports the campaign. For
     * example, the first onResume sends nothing, and returning from a product list sends
     * trackCampaign(campaignPK).
     */
    private fun trackGA() {
        if (!firstTimeOnResume) {
            presenter.trackCampaign(campaignPK)
        } else {
            firstTimeOnResume = false
        }
    }

    /**
     * The end date is rendered as prefix, weekday, day of month: a date falling on a Friday the
     * 14th gives the prefix string, Friday's name and 14. If the date does not parse, no end text
     * is set. The delivery claim is hidden when either delivery date is null or empty; otherwise
     * it is left for setEstimateDeliveryClaim.
     */
    override fun setUICampaignDetail(campaignDataDetail: CampaignDataDetail) {
        isService = campaignDataDetail.isServicesType
        val calendar = DateUtils.getCalendarFromStringDate(campaignDataDetail.endDate)
        if (calendar != null) {
            val day = Utils.getDayOfWeek(
                    calendar.get(
                            Calendar.DAY_OF_WEEK),
                    baseActivity)
            val endDayDateText = String.format("%s %s %s",
                    getString(R.string.escaparate_campaign_enddate_1), day,
                    calendar.get(Calendar.DAY_OF_MONTH))
            if (isPortraitMode) {
                campaignHeader?.setCampaignDetailText(endDayDateText)
            } else {
                mTextViewCampaign?.text = endDayDateText
            }
        }
        val dStartDeliveryDate = campaignDataDetail.startDeliveryDate
        val dEndDeliveryDate = campaignDataDetail.endDeliveryDate
        if (dStartDeliveryDate.isNullOrEmpty() || dEndDeliveryDate.isNullOrEmpty()) {
            hideEstimateDeliveryClaim()
        }
    }

    override fun hideEstimateDeliveryClaim() {
        if (isPortraitMode) {
            campaignHeader?.hideEstimated()
        } else {
            estimatedDeliveryLayout?.gone()
        }
    }

    /**
     * In landscape the listener is removed along with hiding, so the invisible icon does not react
     * to taps.
     */
    override fun hideShared() {
        if (isPortraitMode) {
            campaignHeader?.hideShared()
        } else {
            ivShareCampaign?.setOnClickListener(null)
            ivShareCampaign?.invisible()
        }
    }

    override fun showShared() {
        if (isPortraitMode) {
            campaignHeader?.showShared()
        } else {
            ivShareCampaign?.setOnClickListener(this)
            ivShareCampaign?.visible()
        }
    }

    override fun setEstimateDeliveryClaim(date: String) {
        if (isPortraitMode) {
            campaignHeader?.setDeliveryTimeText(date)
        } else {
            mTextViewDeliveryClaim2?.text = date
        }
    }

    /**
     * In landscape the first claim line is removed and the second shows the share text instead of
     * a date.
     */
    override fun showAlternativeEstimateDeliveryClaim() {
        val shareWithFriend = getString(R.string.contentsharing_share_with_friends)
        if (isPortraitMode) {
            campaignHeader?.setDeliveryAlternativeText(shareWithFriend)
        } else {
            mTextViewDeliveryClaim1?.gone()
            mTextViewDeliveryClaim2?.setText(R.string.contentsharing_share_with_friends)
        }
    }

    /**
     * The adapter and group-click handler are installed only while a Context is available. The
     * header is added only in portrait, where it exists. Both the header and the landscape image
     * open the first usable category.
     */
    override fun setupExpandableListView(campaignCategoryTree: CampaignCategoryTree) {
        val context = context
        if (context != null) {
            val campaignCategoriesAdapter = CustomCampaignCategoriesAdapter(
                    context, campaignCategoryTree)
            expandableViewDetails?.setAdapter(campaignCategoriesAdapter)
            expandableViewDetails?.setOnGroupClickListener(createOnGroupClickListener(campaignCategoryTree, campaignCategoriesAdapter))
        }
        if (isPortraitMode) {
            expandableViewDetails?.addHeaderView(campaignHeader)
        }
        campaignHeader?.setOnClickListener { createOnHeaderClickListener(campaignCategoryTree) }
        campaignImageView?.setOnClickListener { createOnHeaderClickListener(campaignCategoryTree) }
        expandableViewDetails?.setOnChildClickListener(createOnChildClickListener(campaignCategoryTree))
        expandableViewDetails?.setOnGroupExpandListener(onGroupExpandListener)
        // For example, parentNames ["", "Summer", "Kids"] give "Summer"; if every name is blank or
        // null, the result is "".
        campaignName = campaignCategoryTree.categoriesData.firstOrNull { data->
            !data.parentName.isNullOrBlank()
        }?.parentName ?: ""
        // The title is shown after HTML conversion, and the click event is recorded only when a
        // name was found.
        if (!TextUtils.isEmpty(campaignName)) {
            trackClickEvent()
            setActionBarTitle(campaignName!!.convertToHtml()?.toString())
        }
    }

    /**
     * Returns false for groups with children so the list expands them. Groups without children
     * open their product list directly and consume the click. The adapter group and the tree entry
     * are read at the same position.
     */
    private fun createOnGroupClickListener(campaignCategoryTree: CampaignCategoryTree, campaignCategoriesAdapter: ExpandableListAdapter): ExpandableListView.OnGroupClickListener {
        return ExpandableListView.OnGroupClickListener { _, _, groupPosition, _ ->
            val group = campaignCategoriesAdapter.getGroup(groupPosition) as CategoriesData
            if (group.hasChildren()) {
                false
            } else {
                val categoriesData = campaignCategoryTree.categoriesData[groupPosition]
                goToProductList(categoriesData.PK,
                        categoriesData.name, categoriesData.isMostWanted())
                true
            }
        }
    }

    /**
     * Picks the first category, or the second when the first is most-wanted. If the most-wanted
     * category is the only one, nothing happens. Then the category's first child is opened if it
     * has one, else the category itself. For example, [MostWanted, Shoes(Boots, Sandals)] opens
     * Boots.
     */
    private fun createOnHeaderClickListener(campaignCategoryTree: CampaignCategoryTree) {
        var categoriesData: CategoriesData?
        categoriesData = campaignCategoryTree.categoriesData[0]
        if (categoriesData.isMostWanted()) {
            if (campaignCategoryTree.categoriesData.size > 1) {
                categoriesData = campaignCategoryTree.categoriesData[1]
            } else {
                return
            }
        }
        val firstChildren = if (categoriesData.hasChildren()) categoriesData.children[0] else null
        gotoProductList(categoriesData, firstChildren)
    }

    /**
     * Falls back to the category itself when there is no child. The most-wanted flag always comes
     * from the parent category, not the child.
     */
    private fun gotoProductList(categoriesData: CategoriesData,
                                firstChildren: CategoriesData?) {
        var firstChildren = firstChildren
        if (firstChildren == null) {
            firstChildren = categoriesData
        }
        goToProductList(firstChildren!!.PK,
                firstChildren.name, categoriesData.isMostWanted())
    }

    /**
     * Opens the tapped child and passes the most-wanted flag of its group. Returning true marks
     * the click as handled.
     */
    private fun createOnChildClickListener(campaignCategoryTree: CampaignCategoryTree): ExpandableListView.OnChildClickListener {
        return ExpandableListView.OnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val group = campaignCategoryTree.categoriesData[groupPosition]
            val child = group.children[childPosition]
            goToProductList(child.PK,
                    child.name, group.isMostWanted())
            true
        }
    }

    /**
     * The ad footer is built before loading begins.
     */
    private fun setupData() {
        setupAdView()
        presenter.loadData(campaignPK)
    }

    /**
     * Only a host activity that implements Listener is notified; any other host gets no signal.
     */
    override fun onErrorCampaignNotExist() {
        val listener = activity as? Listener

        listener?.onCampaignExpired()
    }

    /**
     * In mobile or portrait mode, the portrait image path goes to the header; otherwise the
     * website path goes to the landscape image view. Each URL is the domain base URL followed
     * directly by the relative path.
     */
    override fun setupImage(campaignDataDetail: CampaignDataDetail) {
        if (isMobileMode || isPortraitMode) {
            val urlImage = DomainData.Instance.url + campaignDataDetail.homeHtmlPortrait

            campaignHeader?.setCampaignImage(urlImage)
        } else {
            val urlImage = DomainData.Instance.url + campaignDataDetail.websiteHtml

            campaignImageView?.loadImageLandscape(urlImage)
        }
    }

    /**
     * Filters are reset before each navigation, so every product list opens unfiltered.
     */
    private fun goToProductList(categoryPk: Int, categoryName: String?,
                                isMostWanted: Boolean) {
        presenter.resetListFilters()
        startActivity(
                ProductListFlashActivity.createIntent(context, campaignPK, categoryPk,
                        categoryName, campaignName, isMostWanted, isService))
    }

    /**
     * Tablets get a leaderboard banner and phones a standard banner, each with its own ad unit
     * string. The banner is wrapped in a full-width vertical layout with equal top and bottom
     * margins from the dimension resource, rounded to whole pixels, and handed to onSetupAdView as
     * the list footer.
     */
    fun setupAdView() {
        if (resources.isTablet()) { //Tablet banner
            val adUnitId = getString(R.string.campaign_banner_tablet_ad_unit_id)
            mPublisherAdView = AdsHelper.getNewPublisherAd(context, AdSize.LEADERBOARD,
                    adUnitId)
        } else { //Phone banner
            val adUnitId = getString(R.string.campaign_banner_ad_unit_id)
            mPublisherAdView = AdsHelper.getNewPublisherAd(context, AdSize.BANNER,
                    adUnitId)
        }
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val marginLayout = Math.round(
                resources.getDimension(R.dimen.escaparate_campaigns_margin_ad))
        layoutParams.setMargins(0, marginLayout, 0, marginLayout)
        linearLayout.addView(mPublisherAdView, layoutParams)
        onSetupAdView(linearLayout, mPublisherAdView!!)
    }

    private fun trackClickEvent() {
        CampaignPath(showcaseId,
                showcaseName, campaignPK,
                campaignName)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_share_campaign -> onClickShareButton()
        }
    }

    private fun onClickShareButton() {
        startActivity(createShareIntent(
                ShareMapper.getLinkToShareCampaign(campaignPK, campaignName),
                getString(R.string.share_dialog_title), campaignName))
    }

    override fun onShowAd() {
        mPublisherAdView?.visible()
    }

    override fun onHideAd() {
        mPublisherAdView?.gone()
    }

    /**
     * When the banner already has children, the footer is removed before being added again, so it
     * is not listed twice. The footer always ends up attached with the banner gone until onShowAd.
     */
    override fun onSetupAdView(layoutFooter: LinearLayout, publisherAdView: PublisherAdView) {
        mPublisherAdView = publisherAdView
        if (mPublisherAdView!!.childCount > 0) {
            expandableViewDetails?.removeFooterView(layoutFooter)
            expandableViewDetails?.addFooterView(layoutFooter)
        } else {
            expandableViewDetails?.addFooterView(layoutFooter)
        }
        mPublisherAdView?.gone()
    }

    /**
     * Expects at least one category. It inserts an "all products" entry at index 0 named after the
     * first entry's parentName, unless the first entry's key already marks the all-products
     * category, so repeated calls do not stack entries.
     */
    private fun addAllProductsCategory(campaignCategoryTree: CampaignCategoryTree) {
        val parentName = campaignCategoryTree.categoriesData[0].parentName
        val parentPk = campaignCategoryTree.categoriesData[0].PK
        if (!CategoriesData.isCategoryAllProducts(parentPk)) {
            val allproductName = getString(R.string.product_list_all)
            val categoriesData = CategoriesData.createCategoryAllProducts(parentName, allproductName)
            campaignCategoryTree.categoriesData.add(0, categoriesData)
        }
    }

    /**
     * Implemented by a host activity that must react when the campaign no longer exists.
     */
    interface Listener {
        fun onCampaignExpired()
    }

    /**
     * Any time the list asks for the group count and gets zero, the host activity is finished, so
     * an empty campaign closes the screen.
     */
    private inner class CustomCampaignCategoriesAdapter(context: Context, campaignCategoryTree: CampaignCategoryTree)
        : CampaignCategoriesAdapter(context, campaignCategoryTree) {

        override fun getGroupCount(): Int {
            val groupCount = super.getGroupCount()
            if (groupCount == 0) {
                activity?.finish()
            }
            return groupCount
        }

    }

    /**
     * Argument keys shared by newInstance, getDataFromBundle and setCampaign.
     */
    companion object {
        const val PARAM_CAMPAIGN_PK = "PARAM_CAMPAIGN_PK"
        const val PARAM_SHOWCASE_ID = "PARAM_SHOWCASE_ID"
        const val PARAM_SHOWCASE_NAME = "PARAM_SHOWCASE_NAME"
        const val PARAM_CAMPAIGN_NAME = "PARAM_SUBTITLE"
        const val SCREEN_NAME = "campaign_home"

        /**
         * Omitted arguments default to 0 and empty strings. JvmOverloads generates the shorter
         * signatures for Java callers.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(campaignPk: Int, showcaseId: Int = 0,
                        showcaseName: String = "",
                        campaignName: String = ""): CampaignFragment {
            val args = Bundle()
            args.putInt(PARAM_CAMPAIGN_PK, campaignPk)
            args.putInt(PARAM_SHOWCASE_ID, showcaseId)
            args.putString(PARAM_SHOWCASE_NAME, showcaseName)
            args.putString(PARAM_CAMPAIGN_NAME, campaignName)

            val fragment = CampaignFragment()

            fragment.arguments = args

            return fragment
        }
    }

}
