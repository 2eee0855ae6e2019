/*
 * Limits String values marked @ItemListType to the six FirebaseParams.ItemListType constants; Lint
 * checks usage, and with SOURCE retention the annotation is absent at runtime.
 */
package com.norsania.norsania.tracking.model.firebase

import androidx.annotation.StringDef

@StringDef(
    FirebaseParams.ItemListType.BASKET,
    FirebaseParams.ItemListType.CATEGORY_PRODUCTS_LIST,
    FirebaseParams.ItemListType.EVENT_PRODUCTS_LIST,
    FirebaseParams.ItemListType.MOST_WANTED_PRODUCTS,
    FirebaseParams.ItemListType.SEARCH_LIST,
    FirebaseParams.ItemListType.RELATED_PRODUCTS
)
@Retention(AnnotationRetention.SOURCE)
annotation class ItemListType
