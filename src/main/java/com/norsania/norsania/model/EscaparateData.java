/*
 * Process-wide store for showcase, campaign, category and product data, together with the user's
 * current list filters. Loaders put data into SparseArray caches keyed by primary key and record a
 * load time under a string tag in showcaseDataSetTime. isDataCacheTimeExceeded compares that time
 * with a 20-minute window so callers can decide whether to reload. resetFiltersAndListMode resets
 * the filter state (sizes, brands, price sort, list mode) together, while resetManager and
 * clearEscaparateData empty different sets of caches. Only some methods are synchronized:
 * campaignsDataCache goes through the synchronizedPut/synchronizedGet helpers, and the other
 * caches are accessed directly.
 */
package com.norsania.norsania.model;

import android.util.SparseArray;

import com.norsania.norsania.app.ListMode;
import com.norsania.norsania.app.SortOrder;
import com.norsania.norsania.extensions.SparseArrayExtensionsKt;
import com.norsania.norsania.model.campaign.CampaignDataDetail;
import com.norsania.norsania.model.campaign.Section;
import com.norsania.norsania.model.campaign.SectionElement;
import com.norsania.norsania.model.campaign.SectionElementCampaign;
import com.norsania.norsania.model.campaign.SectionElementType;
import com.norsania.norsania.model.campaign.SectionsList;
import com.norsania.norsania.model.category.CampaignCategoryTree;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.common.CommonProductSizeBean;
import com.norsania.norsania.model.escaparate.Showcase;
import com.norsania.norsania.model.escaparate.ShowcaseClassification;
import com.norsania.norsania.model.escaparate.ShowcaseHighLightData;
import com.norsania.norsania.model.product.ProductsDataBean;
import com.norsania.norsania.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * An enum with one constant gives a single instance, created by the JVM when the enum is first
 * used.
 */
public enum EscaparateData {
    Instance;

    /**
     * The showcase id is appended to this prefix, as in "ShowcaseData_12", so each showcase gets
     * its own timestamp.
     */
    public static final String SHOWCASE_DATA_CACHE = "ShowcaseData_";
    public static final String CAMPAIGN_CLASSIFICATION_CACHE = "CampaignClassification";
    public static final String CATEGORIES_DATA_CACHE = "CategoriesData";

    /**
     * 1000 × 60 × 20 = 1,200,000 ms, which is 20 minutes.
     */
    private static final int escaparateDataCacheTime = 1000 * 60 * 20;
    /**
     * Maps each tag to the System.currentTimeMillis value of its last load. It holds the
     * classification and category tags as well as showcase tags, and a missing tag counts as
     * stale.
     */
    private Map<String, Long> showcaseDataSetTime = new HashMap<>();
    private ShowcaseClassification showcaseClassification;
    private ShowcaseHighLightData highLightDataBean;
    public EscaparateData sharedInstance() {
        return Instance;
    }

    private ProductsDataBean productsDataBean;
    private ListMode currentListMode = ListMode.MODE_GRID;
    /**
     * -1 means no price-order position is selected; resetFiltersAndListMode restores this value.
     */
    private int priceOrderSelectedPosition = -1;

    private SortOrder priceOrderSelected;
    private final SparseArray<SectionsList> escaparateData = new SparseArray<>();

    private List<CommonProductDataBean> productsList = new ArrayList<>();

    private List<String> selectedSizes = new ArrayList<>();
    private List<String> selectedBrands = new ArrayList<>();

    private final SparseArray<Showcase> escaparatesDataCache = new SparseArray<>();
    private final SparseArray<SectionElementCampaign> campaignsDataCache = new SparseArray<>();
    private final SparseArray<CampaignDataDetail> campaignsDetailDataCache = new SparseArray<>();
    private final SparseArray<CampaignCategoryTree> categoriesDataCache = new SparseArray<>();
    private final SparseArray<Long> productDetailCacheTimes = new SparseArray<>();

    /**
     * Clears every cache, every timestamp and both filter lists, so each freshness check returns
     * true afterwards. showcaseClassification, productsDataBean, the list mode and the price order
     * are left as they are.
     */
    public synchronized void resetManager() {
        escaparateData.clear();
        productsList.clear();
        escaparatesDataCache.clear();
        campaignsDataCache.clear();
        campaignsDetailDataCache.clear();
        categoriesDataCache.clear();
        productDetailCacheTimes.clear();
        showcaseDataSetTime.clear();
        selectedSizes.clear();
        selectedBrands.clear();
        highLightDataBean = null;
    }

    /**
     * Stores the sections under showcaseId and indexes each CAMPAIGN element by its pk, so a later
     * campaign with the same pk replaces the earlier one. The timestamp below is written even when
     * sectionsList or its sections are null.
     */
    public void loadCampaignClassificationBean(SectionsList sectionsList, int showcaseId) {
        if (sectionsList != null && sectionsList.getSections() != null) {
            // Load all the campaign elements of the SectionList
            escaparateData.put(showcaseId, sectionsList);

            for (Section section: sectionsList.getSections()) {
                for (SectionElement element: section.getSectionElements()) {
                    if (SectionElementType.CAMPAIGN.equals(element.getType())) {
                        // The cast assumes every element typed CAMPAIGN is a
                        // SectionElementCampaign; any other class throws ClassCastException.
                        SectionElementCampaign campaign = (SectionElementCampaign) element;
                        int pk = campaign.getPk();
                        SparseArrayExtensionsKt.synchronizedPut(campaignsDataCache, pk, campaign);
                    }
                }
            }
        }

        Instance.setEscaparateDataSetTime(SHOWCASE_DATA_CACHE + showcaseId, System.currentTimeMillis());
    }

    public Showcase getEscaparatesDataCache(int escaparatePK) {
        return escaparatesDataCache.get(escaparatePK);
    }

    @Nullable
    public SectionElementCampaign getCampaignDataBeanFromPK(int campaignPk) {
        return SparseArrayExtensionsKt.synchronizedGet(campaignsDataCache, campaignPk);
    }

    /**
     * Linear scan that returns the first product with a matching pk, or null if none matches.
     */
    public synchronized CommonProductDataBean getProductFromPK(int productPK) {
        for (CommonProductDataBean campaignExpoBean : productsList) {
            if (campaignExpoBean.getPk()==productPK) {
                return campaignExpoBean;
            }
        }
        return null;
    }

    /**
     * Returns the index of the first product with a matching pk, or -1 if none matches.
     */
    public synchronized int getPositionFromPK(int productPK) {
        for (int i=0; i<productsList.size(); i++) {
            if (productsList.get(i).getPk()==productPK) {
                return i;
            }
        }
        return -1;
    }

    public void putCampaignsDetailDataCache(int pk, CampaignDataDetail dataDetail) {
        campaignsDetailDataCache.put(pk, dataDetail);
    }

    public CampaignDataDetail getCampaignDataDetailBeanFromPK(int pk) {
        return campaignsDetailDataCache.get(pk);
    }

    public void putCategoriesDataCache(int pkCampaign, CampaignCategoryTree categories) {
        categoriesDataCache.put(pkCampaign, categories);
    }

    public CampaignCategoryTree getCampaignCategoryTreeBeanFromPK(int pkCampaign) {
        return categoriesDataCache.get(pkCampaign);
    }

    public SectionsList getEscaparateData(int showcaseId) {
        return escaparateData.get(showcaseId);
    }

    public synchronized List<CommonProductDataBean> getProductsList() {
        return Utils.emptyIfNull(productsList);
    }

    public synchronized void setProductsList(List<CommonProductDataBean> productsList) {
        this.productsList = Utils.emptyIfNull(productsList);
    }

    /**
     * Each campaign size adds its getProdfWebsize value in order, with duplicates kept. Every call
     * returns a new list.
     */
    public List<String> getProductListFilterSizes() {
        // A filter with null sizes data yields an empty list.
        if (productsDataBean == null || productsDataBean.getFilter() == null || productsDataBean.getFilter().getSizesFilterData() == null
                || productsDataBean.getFilter().getSizesFilterData().getCampaignSizes() == null) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        for (CommonProductSizeBean productSizeBean: productsDataBean.getFilter().getSizesFilterData().getCampaignSizes()) {
            result.add(productSizeBean.getProdfWebsize());
        }
        return result;
    }

    public ShowcaseClassification getShowcaseClassification() {
        return showcaseClassification;
    }

    /**
     * Unlike resetManager, this also drops showcaseClassification. It clears all timestamps,
     * including the categories tag, but leaves the escaparate, campaign and category caches
     * filled.
     */
    public void clearEscaparateData() {
        showcaseClassification = null;
        escaparateData.clear();
        showcaseDataSetTime.clear();
    }

    public boolean isShowcaseDataCacheTimeExceeded(int showcaseId) {
        return isDataCacheTimeExceeded(SHOWCASE_DATA_CACHE + showcaseId);
    }

    public boolean isCampaignClassificationDataCacheTimeExceeded() {
        return isDataCacheTimeExceeded(CAMPAIGN_CLASSIFICATION_CACHE);
    }

    public boolean isCategoriesDataCacheTimeExceeded() {
        return isDataCacheTimeExceeded(CATEGORIES_DATA_CACHE);
    }

    /**
     * For example, with a set time of 1,000,000 the data is still fresh at 2,200,000, because
     * 2,200,000 − 1,200,000 is not greater than 1,000,000. It becomes stale at 2,200,001.
     */
    public boolean isDataCacheTimeExceeded(String tag) {
        if (!showcaseDataSetTime.containsKey(tag)) {
            return true;
        }

        // Values only enter this map from a primitive long in setEscaparateDataSetTime, so
        // unboxing here cannot meet null.
        long lastTimeSet = showcaseDataSetTime.get(tag);
        long currentTime = System.currentTimeMillis();

        return (currentTime - escaparateDataCacheTime) > lastTimeSet;
    }

    /**
     * The argument and its showcase list must not be null. Each showcase is cached by PK, and
     * cached showcases with other PKs stay in place.
     */
    public void setShowcaseClassification(ShowcaseClassification showcaseClassification) {
        this.showcaseClassification = showcaseClassification;

        for (Showcase showcase : showcaseClassification.getShowcases()) {
            escaparatesDataCache.put(showcase.getPK(), showcase);
        }
        setEscaparateDataSetTime(CAMPAIGN_CLASSIFICATION_CACHE, System.currentTimeMillis());
    }

    public ProductsDataBean getProductsDataBean() {
        return productsDataBean;
    }

    public void setProductsDataBean(ProductsDataBean productsDataBean) {
        this.productsDataBean = productsDataBean;
    }

    public ShowcaseHighLightData getHighLightData() {
        return highLightDataBean;
    }

    public void setHighLightData(ShowcaseHighLightData highLightDataBean) {
        this.highLightDataBean = highLightDataBean;
    }
    public ListMode getListMode() {
        return currentListMode;
    }

    public void setListMode(ListMode currentListMode) {
        this.currentListMode = currentListMode;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter the stored filter directly.
     */
    public List<String> getSelectedSizes() {
        return selectedSizes;
    }

    public void setSelectedSizes(List<String> selectedSizes) {
        this.selectedSizes = selectedSizes;
    }

    public int getPriceOrderSelectedPosition() {
        return priceOrderSelectedPosition;
    }

    public void setPriceOrderSelectedPosition(int priceOrderSelectedPosition) {
        this.priceOrderSelectedPosition = priceOrderSelectedPosition;
    }

    public List<String> getSelectedBrands() {
        return selectedBrands;
    }

    public void setSelectedBrands(List<String> selectedBrands) {
        this.selectedBrands = selectedBrands;
    }

    public SortOrder getPriceOrderSelected() {
        return priceOrderSelected;
    }

    public void setPriceOrderSelected(SortOrder priceOrderSelected) {
        this.priceOrderSelected = priceOrderSelected;
    }

    /**
     * Overwrites any earlier time for the tag; showcase, classification and category tags all use
     * this method.
     */
    public void setEscaparateDataSetTime(String tag, long currentTimeMillis) {
        showcaseDataSetTime.put(tag, currentTimeMillis);
    }

    /**
     * Each setter replaces the old value, and new lists replace the filter lists, so lists handed
     * out earlier no longer reflect the stored filters. The price order becomes SortOrder.None
     * rather than the null it starts as.
     */
    public void resetFiltersAndListMode() {
        setPriceOrderSelected(SortOrder.None);
        setPriceOrderSelectedPosition(-1);
        setSelectedSizes(new ArrayList<>());
        setSelectedBrands(new ArrayList<>());
        setListMode(ListMode.MODE_GRID);
    }
}
