/*
 * Abstract Room database declaring nine data-access objects as abstract properties, each of which
 * a concrete subclass has to supply.
 */
package com.norsania.local.database.room

import app.dao.AddressDao
import app.dao.BasketRepository
import app.dao.CredentialsDao
import app.dao.FavoriteBrandRepository
import app.dao.MemberAddressDao
import app.dao.MemberDao
import app.dao.MemberDao3
import payment.AgreementDao
import payment.InstallmentDao
import androidx.room.RoomDatabase

/**
 * Instances come from Room's builders, not a constructor, since the class is abstract.
 */
abstract class NorsaniaRoomDataBase : RoomDatabase() {
    abstract val termDao: BasketRepository
    abstract val cacheDao: CredentialsDao
    abstract val sortOptionDao: AddressDao
    abstract val favoriteDao: FavoriteBrandRepository
    abstract val seenProductDao: MemberDao
    abstract val historyDao: AgreementDao
    abstract val notificationDao: InstallmentDao
    abstract val cartDao: MemberDao3
    abstract val memberAddressDao: MemberAddressDao
}
