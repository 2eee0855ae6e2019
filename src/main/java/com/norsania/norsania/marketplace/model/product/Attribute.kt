package com.norsania.norsania.marketplace.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An attribute of a marketplace product detail; ProductDetail carries the list through its parcel
 * and no screen reads a field of it.
 */
@Parcelize
class Attribute : Parcelable
