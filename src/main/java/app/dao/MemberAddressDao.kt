/*
 * Room turns these declarations into statements over member_address. Saves and updates replace
 * rows on a key clash, and the two flows report the selected address id and the full list.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import entity.MemberAddressEntity
import kotlinx.coroutines.flow.Flow

/** DAO of the `member_address` table (implemented by MemberAddressDaoImpl). */
@Dao
interface MemberAddressDao {

    /**
     * An address whose pk is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAddress(address: MemberAddressEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAddresses(addresses: List<MemberAddressEntity>)

    @Query("DELETE FROM member_address")
    suspend fun deleteAddresses()

    @Query("SELECT * FROM member_address")
    suspend fun getAllAddresses(): List<MemberAddressEntity>

    /**
     * Gives null when no row has that pk.
     */
    @Query("SELECT * FROM member_address WHERE pk = :aId")
    suspend fun getAddressById(aId: Long): MemberAddressEntity?

    /** Marks [addressId] as the selected (default) address and clears the flag on the others. */
    @Query("UPDATE member_address SET isSelected = CASE WHEN pk = :addressId THEN 1 ELSE 0 END")
    suspend fun setDefaultAddress(addressId: Long)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAddress(address: MemberAddressEntity)

    @Query("DELETE FROM member_address WHERE pk = :addressId")
    suspend fun deleteAddress(addressId: Long)

    /**
     * Runs the same statement as deleteAddresses.
     */
    @Query("DELETE FROM member_address")
    suspend fun clearAllAddresses()

    /**
     * Emits null while no row is selected, and emits again after any write to member_address.
     */
    @Query("SELECT pk FROM member_address WHERE isSelected = 1 LIMIT 1")
    fun getDefaultAddressIdFlow(): Flow<Long?>

    @Query("SELECT * FROM member_address")
    fun getAllAddressesFlow(): Flow<List<MemberAddressEntity>>
}
