/*
 * Supplies two bindings: the favorites implementation handed back as its GarlaLorRepository
 * interface, and a showcase repository built around the given showcase API.
 */
package app.di2

import app.engagement.ShowcaseMosaicRepository
import favorites.GarlaLorRepository
import favorites.GarlaLorRepositoryImpl
import showcase.ShowcaseMosaicApi

class FavoritesModule {

  fun bindFavorites(favoritesManager: GarlaLorRepositoryImpl): GarlaLorRepository {
    return favoritesManager
  }

  fun provideShowcaseMosaicRepository(showcaseApi: ShowcaseMosaicApi): ShowcaseMosaicRepository {
    return ShowcaseMosaicRepository(showcaseApi)
  }
}
