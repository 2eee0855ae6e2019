package com.norsania.norsania.utils.view.images

import app.data.BannerDataSource
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * How a banner view reaches the app's image-banner source (the one the component provides) to
 * turn a banner id into its image.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BannerImageEntryPoint {
    fun bannerDataSource(): BannerDataSource
}
