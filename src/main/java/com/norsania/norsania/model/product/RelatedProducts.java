/*
 * Holds a list of product details that callers set through setProducts. The two string constants
 * are public keys for callers, since nothing in this class reads them.
 */
package com.norsania.norsania.model.product;

import com.norsania.norsania.model.product.detail.ProductDetail;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class RelatedProducts {

	public final static String JSON_PRODUCT_LIST = "productList";
	public final static String JSON_PRODUCT = "_product";

	private List<ProductDetail> products;

	public RelatedProducts(){
	}

	public List<ProductDetail> getProducts() {
		return Utils.emptyIfNull(products);
	}

	public void setProducts(List<ProductDetail> products) {
		this.products = products;
	}
}
