/*
 * Answers product questions for callers: luxury status comes from the product detail manager,
 * which also gets the AB-test image flag, and sizes come from the shared ProductsData instance.
 */
package com.norsania.norsania.domain.repository

import com.norsania.norsania.manager.ProductDetailManager
import com.norsania.norsania.model.v2.ProductsData
import com.norsania.norsania.model.v2.product.SizeData
import com.norsania.norsania.utils.ABTestManager
import javax.inject.Inject
import rx.Single

class ProductRepository @Inject constructor(private val productDetailManager: ProductDetailManager,
                                            private val abTestManager: ABTestManager) {

    fun isProductLuxury(productPk: Int): Single<Boolean> {
        // Widens the key to Long and keeps only the isLuxury flag of the loaded product.
        return productDetailManager.processProductDetail(productPk.toLong(), abTestManager.isTestABImages())
                .map { productData -> productData.product.isLuxury }
                .toSingle()
    }

    fun getProductSizes(productPk: Int): Single<List<SizeData>> {
        // fromCallable defers the size lookup until subscription and turns a thrown exception into
        // an error.
        return Single.fromCallable { ProductsData.Instance.getSizesByProductId(productPk.toLong()) }
    }
}
