/*
 * Runs the queries that MemberAddressDao declares as prepared statements on Room's connections.
 * Reads run read-only outside a transaction, writes run in their own writable transaction, and
 * both flows run again whenever member_address is written. The private execute and query helpers
 * bind every argument as a Long, the only parameter type these queries take, and read builds each
 * entity from the current row by column name.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entity.MemberAddressEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/** Room-style implementation of [MemberAddressDao] over the `member_address` table. */
internal class MemberAddressDaoImpl(private val database: RoomDatabase) : MemberAddressDao {

    /**
     * Reused for every save; the adapter decides what happens when a row's pk already exists.
     */
    private val insertAdapter = MemberAddressInsertAdapter()

    /**
     * Used only by updateAddress.
     */
    private val updateAdapter = MemberAddressUpdateAdapter()

    override suspend fun saveAddress(address: MemberAddressEntity) =
        performSuspending(database, false, true) { insertAdapter.insert(it, address) }

    override suspend fun saveAddresses(addresses: List<MemberAddressEntity>) =
        performSuspending(database, false, true) { insertAdapter.insert(it, addresses) }

    override suspend fun deleteAddresses() = execute("DELETE FROM member_address")

    override suspend fun getAllAddresses(): List<MemberAddressEntity> =
        performSuspending(database, true, false) { query(it, "SELECT * FROM member_address") }

    override suspend fun getAddressById(aId: Long): MemberAddressEntity? =
        performSuspending(database, true, false) {
            // aId is bound as a Long against pk, and firstOrNull gives null for an unknown id.
            query(it, "SELECT * FROM member_address WHERE pk = ?", aId).firstOrNull()
        }

    /**
     * With rows whose pk is 1, 2 and 3 and an addressId of 2, isSelected becomes 0, 1, 0; an
     * addressId with no row leaves every row at 0.
     */
    override suspend fun setDefaultAddress(addressId: Long) =
        execute("UPDATE member_address SET isSelected = CASE WHEN pk = ? THEN 1 ELSE 0 END", addressId)

    /**
     * The block body discards whatever handle returns, so the method returns Unit as the interface
     * declares.
     */
    override suspend fun updateAddress(address: MemberAddressEntity) {
        performSuspending(database, false, true) { updateAdapter.handle(it, address) }
    }

    override suspend fun deleteAddress(addressId: Long) =
        execute("DELETE FROM member_address WHERE pk = ?", addressId)

    override suspend fun clearAllAddresses() = execute("DELETE FROM member_address")

    /**
     * step() is false when no row has isSelected = 1, which gives null; if several rows are
     * flagged, LIMIT 1 takes one of them.
     */
    override fun getDefaultAddressIdFlow(): Flow<Long?> =
        createFlow(database, false, arrayOf("member_address")) { connection ->
            val statement = connection.prepare("SELECT pk FROM member_address WHERE isSelected = 1 LIMIT 1")
            try {
                if (statement.step()) statement.getLong(0) else null
            } finally {
                statement.close()
            }
        }

    override fun getAllAddressesFlow(): Flow<List<MemberAddressEntity>> =
        createFlow(database, false, arrayOf("member_address")) { query(it, "SELECT * FROM member_address") }

    /**
     * Binds each argument with bindLong at index + 1 and closes the statement in finally, even if
     * a step throws.
     */
    private suspend fun execute(sql: String, vararg args: Long) =
        performSuspending<Unit>(database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                args.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
                statement.step()
            } finally {
                statement.close()
            }
        }

    /**
     * step() returns false after the last row, so a query with no matches gives an empty list.
     */
    private fun query(connection: SQLiteConnection, sql: String, vararg args: Long): List<MemberAddressEntity> {
        val statement = connection.prepare(sql)
        try {
            args.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
            val addresses = ArrayList<MemberAddressEntity>()
            while (statement.step()) addresses.add(read(statement))
            return addresses
        } finally {
            statement.close()
        }
    }

    /**
     * The local text and long helpers look up the column index by name for each field and throw if
     * a column is missing; isSelected and isValidated are stored as integers and narrowed to Int.
     */
    private fun read(s: SQLiteStatement): MemberAddressEntity {
        fun text(column: String) = s.getText(getColumnIndexOrThrow(s, column))
        fun long(column: String) = s.getLong(getColumnIndexOrThrow(s, column))
        return MemberAddressEntity(
            pk = long("pk"), typePk = long("typePk"), zipCode = text("zipCode"),
            streetType = text("streetType"), streetName = text("streetName"),
            streetNumber = text("streetNumber"), streetNumberType = text("streetNumberType"),
            streetDetails = text("streetDetails"), houseFraction = text("houseFraction"),
            houseDetails = text("houseDetails"), city = text("city"), state = text("state"),
            cpf = text("cpf"), district = text("district"), memberFullName = text("memberFullName"),
            memberPhone = text("memberPhone"), isSelected = long("isSelected").toInt(),
            isValidated = long("isValidated").toInt(),
        )
    }

    companion object {
        /**
         * No converters are needed because every column is read as text or as a Long.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
