package com.norsania.norsania.model.products;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.campaign.OrderData;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.common.ProductFilterData;
import com.norsania.norsania.model.product.ProductBlockData;
import com.norsania.norsania.utils.Utils;

import java.util.List;

/**
 * Gson model of a product list response, with page, block, product, breadcrumb, filter and order
 * parts.
 */
public class ProductListData {

	/**
	 * Page data structure.
	 */
	@SerializedName("page_data")
	private ProductPageData pageData;

	/**
	 * Information to support blocking. For example, to keep scroll
	 */
	@SerializedName("product_block_data")
	private ProductBlockData productBlockData;

	@SerializedName("products_data")
	private List<CommonProductDataBean> products;

	@SerializedName("breadcrumb_data")
	private List<ProductBreadCrumbData> breadCrumbData;

	@SerializedName("product_filter")
	private ProductFilterData filterData;

	@SerializedName("order_data")
	private OrderData orderData;

	public ProductPageData getPageData() {
		return pageData;
	}

	/**
	 * If the blocks data is null, it will return a new object, so that it's easy to work without checking nulls.
	 * Of course, if the data is not null, it will return always the same data stored in initialization.
	 *
	 * @return Current products block data.
	 */
	public ProductBlockData getProductBlockData() {
		// The fallback object is new on every call and is not stored, so changes to it are lost;
		// its defaults are block 0 and no more blocks.
		return productBlockData == null ? new ProductBlockData() : productBlockData;
	}

	public ProductFilterData getFilterData() {
		return filterData;
	}

	/**
	 * Set products list
	 *
	 * @param products Products
	 * @deprecated Access this method only in special cases, when we explicitly want to override data.
	 * If we do so, we have to initialize everything that is not initialized.
	 */
	@Deprecated
	public void setProducts(List<CommonProductDataBean> products) {
		this.products = products;
	}

	/**
	 * Get products list
	 *
	 * @return Products
	 */
	public List<CommonProductDataBean> getProducts() {
		// Never null; an absent products_data key yields an empty list.
		return Utils.emptyIfNull(products);
	}

	/**
	 * Get breadcrumb
	 **/
	public List<ProductBreadCrumbData> getBreadCrumbData() {
		return Utils.emptyIfNull(breadCrumbData);
	}

	public boolean isProductsType() {
		// False when order data or its product type is missing, so both type checks can be false
		// at once.
		return (orderData != null) && (orderData.orderProductType != null) && (orderData.orderProductType.isProductType());
	}

	public boolean isServicesType() {
		return (orderData != null) && (orderData.orderProductType != null) && (orderData.orderProductType.isServiceType());
	}

}
