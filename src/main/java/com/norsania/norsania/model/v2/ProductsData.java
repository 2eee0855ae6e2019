/*
 * Acts as the process-wide in-memory catalog cache through the single enum constant Instance. The
 * addData overloads store parsed beans by id, and the getters read them back by id. Products name
 * their sizes and images by string id, so the quantity, size and image lookups join productData
 * against sizeData and imageData. Catalog categories carry the time they were set, which drives a
 * twenty-minute expiry check; resetManager clears only the categories and that time.
 */
package com.norsania.norsania.model.v2;

import androidx.collection.LongSparseArray;

import com.norsania.norsania.model.category.CatalogCategory;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.homedecor.ServiceData;
import com.norsania.norsania.model.product.RelatedProducts;
import com.norsania.norsania.model.v2.product.CampaignBean;
import com.norsania.norsania.model.v2.product.ImageBean;
import com.norsania.norsania.model.v2.product.ModelBean;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.model.v2.product.SizeData;
import com.norsania.norsania.model.v2.product.StockBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Singleton (Initializer) Class to handle the product related pojo objects.
 *
 * Containing information about the catalog
 */
public enum ProductsData {
	Instance;

	private static final int catalogDataCacheTime = 1000 * 60 * 20; // 20min

	/**
	 * Zero until setCatalogCategories runs and again after resetManager, which makes
	 * isCatalogCacheTimeExceeded report true.
	 */
	private long catalogDataSetTime;

	private Map<String, String> mpCategoryNames         = new HashMap<>();
	private final LongSparseArray<CampaignBean>               campaignsData       = new LongSparseArray<>();
	private final LongSparseArray<ProductBean>                productData         = new LongSparseArray<>();
	private final LongSparseArray<RelatedProducts>            relatedProductsData = new LongSparseArray<>();
	private final LongSparseArray<StockBean>                  stockData           = new LongSparseArray<>();
	private final LongSparseArray<ModelBean>                  modelData           = new LongSparseArray<>();
	/**
	 * Remembers the chosen SKU per product id; getSku gives "" for products with no selection.
	 */
	private final LongSparseArray<String>                     selectedSku         = new LongSparseArray<>();
	private final Map<String,SizeData>               sizeData            = new HashMap<>();
	private final Map<String,ImageBean>              imageData           = new HashMap<>();
	private final Map<String,ServiceData>            serviceData         = new HashMap<>();
	private       List<CatalogCategory> catalogCategories   = new ArrayList<>();

	public synchronized void addData(CampaignBean data) {
		this.campaignsData.put(data.getId(), data);
	}

	public synchronized void addData(ProductBean data) {
		this.productData.put(data.getId(), data);
	}

	/**
	 * Keyed by the request id passed in rather than a bean id, so getRelatedProducts must be asked
	 * with that same request id.
	 */
	public synchronized void addData(long norsaniaRequestId, RelatedProducts data) {
		this.relatedProductsData.put(norsaniaRequestId, data);
	}

	public synchronized void addData(StockBean data) {
		this.stockData.put(data.getId(), data);
	}

	public synchronized void addData(ModelBean data) {
		this.modelData.put(data.getId(), data);
	}

	/**
	 * The id given here must equal the strings a ProductBean lists in getSize, or that product's
	 * sizes are not found.
	 */
	public synchronized void addData(SizeData data, String id) {
		this.sizeData.put(id, data);
	}

	public synchronized void addData(ImageBean data) {
		this.imageData.put(data.getId(), data);
	}

	public synchronized void addData(ServiceData data) {
		this.serviceData.put(data.getId(), data);
	}

	public synchronized ArrayList<String> getImagesByNorsaniaTag(String norsaniaTag, long id) {
		ProductBean product = productData.get(id);
		return getImagesByNorsaniaTag(this.imageData, norsaniaTag, product == null ? new ArrayList<>() : product.getImage());
	}

	/**
	 * Returns an image for the given id product
	 */
	public synchronized String getImageLastProductViewed(String norsaniaTag, long id) {
		List<String> allImages = Instance.getImagesByNorsaniaTag(norsaniaTag, id);

		// Takes the first entry, which after sorting is the image with the lowest ordain; returns
		// "" when the product has no matching image.
		if (allImages != null && !allImages.isEmpty()) {
			return allImages.get(0);
		}

		return "";
	}


	/**
	 * Adds the quantity of every size the product lists that is present in sizeData. Sizes not yet
	 * added count as zero, and an unknown product gives 0. Example: sizes s1 with 2 and s2 with 3
	 * give 5.
	 */
	public int getQuantityByProductId(long productPk) {
		ProductBean product = productData.get(productPk);
		if(product == null) return 0;
		int cnt = 0;
		for (String aSize: product.getSize()) {
			if (sizeData.get(aSize) != null)
				cnt += sizeData.get(aSize).getQuantity();
		}
		return cnt;
	}


	public List<SizeData> getSizesByProductId(long id) {
		List<SizeData> availableSizes = new ArrayList<>();
		ProductBean product = productData.get(id);
		if (product != null) { // Let's see which sizes this product has

			for (String aSize: product.getSize()) {
				SizeData sizeData = this.sizeData.get(aSize);

				// Luxury products keep only sizes that are known and have stock above zero, while
				// other products keep every listed size regardless of stock.
				if(product.isLuxury() && sizeData != null && sizeData.getQuantity() > 0){
					availableSizes.add(sizeData);
				} else if(!product.isLuxury()){
					availableSizes.add(sizeData);
				}
			}
		}

		return availableSizes;
	}

	/**
	 * Keeps a service when its pvp, parsed as an integer, is above zero, or is zero and
	 * isServiceIncluded is true; a negative pvp never qualifies. Example: pvp 0 appears only with
	 * isServiceIncluded true. A non-integer pvp, or a code that is not an IconsType name, makes
	 * parsing or valueOf throw.
	 */
	public ServicesData.IconsType[] getServiceIconsByType(boolean isServiceIncluded) {
		List<ServicesData.IconsType> icons = new ArrayList<>();
		List<ServiceData> services = new ArrayList<>(serviceData.values());
		for (ServiceData item: services) {
			Integer pvp = Integer.valueOf(item.getPvp());
			if((isServiceIncluded && (pvp >= 0)) || (pvp > 0)) {
				icons.add(ServicesData.IconsType.valueOf(item.getCode()));
			}
		}
		return icons.toArray(new ServicesData.IconsType[icons.size()]);
	}

	public void clearServiceData(){
		this.serviceData.clear();
	}

	public CampaignBean getCampaignById(long id){
		return  campaignsData.get(id);
	}

	public ModelBean getModelById(long id){
		return modelData.get(id);
	}

	public ProductBean getProductData(long id) {
		return this.productData.get(id);
	}

	public RelatedProducts getRelatedProducts(long id) {
		return this.relatedProductsData.get(id);
	}

	public StockBean getStockDataById(long id){
		return stockData.get(id);
	}

	public boolean hasServiceData(){
		return this.serviceData.size() > 0;
	}

	public String getSku(long id) {
		return selectedSku.get(id, "");
	}

	public void setSelectedSku(long id, String sku) {
		selectedSku.put(id, sku);
	}

	public void clearSelectedSkus() {
		selectedSku.clear();
	}

	/**
	 * Returns {@code true} if exceeded cache time, {@code false} otherwise.
	 */
	public boolean isCatalogCacheTimeExceeded(){
		// Expired once more than 1,200,000 ms have passed since the categories were set: for
		// categories set at time T, the check turns true from T + 1,200,001 ms on.
		return System.currentTimeMillis() - catalogDataCacheTime > catalogDataSetTime;
	}

	public void setCatalogCategories(List<CatalogCategory> data) {
		catalogDataSetTime = System.currentTimeMillis();
		this.catalogCategories = data;
	}

	public List<CatalogCategory> getCatalogCategories() {
		return catalogCategories;
	}

	public void resetManager() {
		catalogDataSetTime = 0;
		// Empties the stored list in place. Because setCatalogCategories keeps the caller's list
		// reference, that caller's list is emptied as well.
		this.catalogCategories.clear();
	}

	public void setMpCategoryNames(Map<String, String> mpCategoryNames) {
		this.mpCategoryNames = mpCategoryNames;
	}

	public Map<String, String> getMpCategoryNames() {
		return mpCategoryNames;
	}

	/**
	 * Takes the product's own images (the ids its "_image" list names) whose key contains the tag,
	 * so a tag contained in a longer one also matches; e.g. templ matches templ1.
	 */
	private static ArrayList<String> getImagesByNorsaniaTag(Map<String, ImageBean> imageData, String norsaniaTag, List<String> productImages) {
		ArrayList<String> images = new ArrayList<>();
		ArrayList<ImageBean> imageBeen = new ArrayList<>();

		for (String key : imageData.keySet()) {
			if(key.contains(norsaniaTag) && productImages.contains(key)) {
				imageBeen.add(imageData.get(key));
			}
		}

		// Order by field ordain
		Collections.sort(imageBeen, (o1, o2) -> Integer.valueOf(o1.getOrdain()).compareTo(Integer.valueOf(o2.getOrdain())));

		String STATIC_URL_WITH_VERSION = DomainData.Instance.getUrl();

		Iterator<ImageBean> iterator = imageBeen.iterator();
		while (iterator.hasNext()) {
			// Each path is prefixed with the URL from DomainData, giving full image addresses in
			// ordain order.
			images.add(STATIC_URL_WITH_VERSION + iterator.next().getPath());
		}

		return images;
	}

	private static void revert(List<String> arrayList, int start, int end) {
		String temp = arrayList.get(end);
		arrayList.set(end, arrayList.get(start));
		arrayList.set(start, temp);
	}
}
