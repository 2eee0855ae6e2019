package app.database.dao

import app.database.entity.CarouselEntity

/** The carousels of the conversation store: what CarouselDao carries out on the database. */
internal abstract class CarouselBaseDao {
    abstract suspend fun insertCarousel(entity: CarouselEntity): Long

    abstract suspend fun insertAndReturnIdsList(entities: List<CarouselEntity>): List<Long>

    abstract suspend fun updateCarousel(entity: CarouselEntity): Int
}
