/*
 * Runs a product's luxury check and its size lookup together and merges both results into one
 * pair; it is built on rx.Single, not the io.reactivex types the other use cases use.
 */
package com.norsania.norsania.domain.usecase.briteria

import com.norsania.norsania.domain.repository.ProductRepository
import com.norsania.norsania.model.v2.product.SizeData

import javax.inject.Inject

import rx.Single
import rx.functions.Func2

class GetProductInfoUC @Inject constructor(
        private val repository: ProductRepository) {

    fun execute(productPk: Int): Single<Pair<List<SizeData>, Boolean>> {
        // zip emits only after both Singles succeed and fails if either one fails; the lambda
        // swaps the order so sizes come first, giving for example (sizes, true).
        return Single.zip(repository.isProductLuxury(productPk), repository.getProductSizes(productPk),
                Func2<Boolean, List<SizeData>, Pair<List<SizeData>, Boolean>> { t1, t2 -> Pair(t2, t1) })
    }

}
