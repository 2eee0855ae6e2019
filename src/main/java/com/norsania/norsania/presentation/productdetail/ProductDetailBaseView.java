/*
 * View contract for screens that receive a loaded ProductBean, on top of the BaseView callbacks.
 */
package com.norsania.norsania.presentation.productdetail;

import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.presentation.BaseView;

public interface ProductDetailBaseView extends BaseView {

    void onProductDetailLoaded(ProductBean product);

}
