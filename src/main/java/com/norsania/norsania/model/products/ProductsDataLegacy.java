/*
 * Keeps process-wide product state in one lazily created instance: the category list, the current
 * product list with its filters, breadcrumbs, and a per-category cache of subcategory trees.
 * Callers store a tree with putProductsSubcategoriesCache and read it back with
 * getProductsSubcategoriesCache, which drops entries older than thirty minutes. The filter helpers
 * flatten productListData's sizes and active brand names into string lists, returning an empty
 * list when any link in the chain is null. Setting the category list also stamps its time in
 * EscaparateData under CategoriesData.
 */
package com.norsania.norsania.model.products;

import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.common.CommonProductBrandBean;
import com.norsania.norsania.model.common.CommonProductSizeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton that stores the data related with products and categories.
 */

public class ProductsDataLegacy {

	/**
	 * Thirty minutes in milliseconds: 1000 * 60 * 30 = 1,800,000.
	 */
	private final static int productsSubcategoriesCacheTime = 1000 * 60 * 30;

	private List<ProductsCategory> productsCategory;

	/**
	 * Keyed by category PK and written together with the times map below, so every cached tree has
	 * a timestamp.
	 */
	private Map<Integer, ProductsSubcategoryTree> productsSubcategoriesCache;

	private Map<Integer, Long> productsSubcategoriesCacheTimes;

	private ProductListData productListData;

	private List<ProductBreadCrumbData> productsBreadCrumbs;

	private static ProductsDataLegacy manager;

	/**
	 * Synchronized so that concurrent first calls create a single instance; no other method here
	 * takes a lock.
	 */
	public static synchronized ProductsDataLegacy sharedInstance() {
		if (manager == null) {
			manager = new ProductsDataLegacy();
		}
		return manager;
	}

	/**
	 * Clearing the static reference makes the next sharedInstance call build a fresh instance with
	 * empty state. Code still holding the old instance keeps using it.
	 */
	public void resetManager() {
		manager = null;
	}

	private ProductsDataLegacy() {
		init();
	}

	private void init() {
		productsCategory = new ArrayList<>();
		//An internal cache to store subcategories information. Helps to not load same request twice.
		this.productsSubcategoriesCache = new HashMap<>();
		this.productsSubcategoriesCacheTimes = new HashMap<>();
	}

	/**
	 * Stores subcategories
	 *
	 * @param categoryPK Category key
	 * @param productsSubcategories Subcategories of the category
	 */
	public void putProductsSubcategoriesCache(int categoryPK, ProductsSubcategoryTree productsSubcategories) {
		productsSubcategoriesCache.put(categoryPK, productsSubcategories);
		productsSubcategoriesCacheTimes.put(categoryPK, System.currentTimeMillis());
	}

	/**
	 * Gets subcategories
	 *
	 * @param categoryPK Category key
	 * @return Cached subcategories, or null if missing or expired
	 */
	public ProductsSubcategoryTree getProductsSubcategoriesCache(int categoryPK) {
		ProductsSubcategoryTree productsSubcategories = productsSubcategoriesCache.get(categoryPK);
		if (productsSubcategories != null) {
			// Gives the entry's age in milliseconds. Unboxing the stored time relies on
			// putProductsSubcategoriesCache having recorded one for every cached key.
			long cacheTime = System.currentTimeMillis() - productsSubcategoriesCacheTimes.get(categoryPK);
			// For a tree stored at time 0, a read at 1,800,001 exceeds the limit and drops it,
			// while a read at exactly 1,800,000 still returns it.
			if (cacheTime > productsSubcategoriesCacheTime) {
				// Only the tree is removed; its old timestamp stays until the next put for that PK
				// overwrites it.
				productsSubcategoriesCache.remove(categoryPK);
				productsSubcategories = null;
			}
		}
		return productsSubcategories;
	}

	public ProductsCategory findProductsCategoryBeanByPk(String pk) {
		ProductsCategory bean = null;
		for (ProductsCategory candidate : productsCategory) {
			// Compares the int key in text form, so "12" matches 12 but "012" or " 12" does not.
			// It returns the first match, or null if none is found.
			if (String.valueOf(candidate.getPK()).equals(pk)) {
				bean = candidate;
				break;
			}
		}
		return bean;
	}

	public ProductListData getProductListData() {
		return productListData;
	}

	public List<String> getProductListFilterSizes() {
		List<String> sizes = new ArrayList<>();
		if (productListData != null && productListData.getFilterData() != null && productListData.getFilterData().getSizesFilterData() != null && productListData.getFilterData().getSizesFilterData().getProductsSizes() != null) {
			for (CommonProductSizeBean bean : productListData.getFilterData().getSizesFilterData().getProductsSizes()) {
				sizes.add(bean.getProdfWebsize());
			}
		}
		return sizes;
	}

	public List<String> getProductListFilterBrands() {
		List<String> brands = new ArrayList<>();
		if (productListData != null && productListData.getFilterData() != null && productListData.getFilterData().getBrandsFilterData() != null && productListData.getFilterData().getBrandsFilterData().getBrands() != null) {
			for (CommonProductBrandBean bean : productListData.getFilterData().getBrandsFilterData().getBrands()) {
				// Inactive brands are skipped, whereas every size is copied.
				if (bean.getActive()) {
					brands.add(bean.getName());
				}
			}
		}
		return brands;
	}

	public List<ProductsCategory> getProductsCategory() {
		return productsCategory;
	}

	public void setProductsCategory(List<ProductsCategory> productsCategory) {
		this.productsCategory = productsCategory;
		EscaparateData.Instance.setEscaparateDataSetTime("CategoriesData", System.currentTimeMillis());
	}

	/**
	 * Returns the same field as getProductListData.
	 */
	public ProductListData getProductsList() {
		return productListData;
	}

	public void setProductListData(ProductListData productsList) {
		this.productListData = productsList;
	}

	public List<ProductBreadCrumbData> getProductsBreadCrumbs() {
		return productsBreadCrumbs;
	}

	public void setProductsBreadCrumbs(List<ProductBreadCrumbData> productsBreadCrumbs) {
		this.productsBreadCrumbs = productsBreadCrumbs;
	}

}
