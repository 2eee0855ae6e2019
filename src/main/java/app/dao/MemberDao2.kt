/*
 * Reads and writes the member table through a Room database. insertMember hands the entity to the
 * insert adapter, deleteAll empties the table, and getAll reads the first row back into a
 * MemberEntity. Values that are not plain text or integers are converted on the way: birthdate and
 * registeredDate go through the date converters and may be NULL, and sex is decoded from stored
 * text by StatusCodec. The read has to mirror the write: each column read here must be one that
 * MemberInsertAdapter writes, using the same converters, or values will not round-trip. Each call
 * prepares and closes its own statement on the connection Room lends for that call.
 */
package app.dao

import app.payment.model.Gender
import converters.DateConverter
import converters.DateConverter2
import converters.StatusCodec
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entity.MemberEntity
import java.time.LocalDate
import java.time.LocalDateTime
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

/**
 * Implements MemberDao over one RoomDatabase, borrowing a connection per call through
 * performSuspending; no state is kept besides the database and the three adapters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "OVERRIDE_DEPRECATION", "BooleanMethodIsAlwaysInverted")
internal class MemberDao2(
    __db: RoomDatabase,
) : MemberDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfMemberEntity: EntityInsertAdapter<MemberEntity>

    private val __deleteAdapterOfMemberEntity: EntityDeleteOrUpdateAdapter<MemberEntity>

    private val __updateAdapterOfMemberEntity: EntityDeleteOrUpdateAdapter<MemberEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfMemberEntity = MemberInsertAdapter()
        this.__deleteAdapterOfMemberEntity = MemberDeleteAdapter()
        this.__updateAdapterOfMemberEntity = MemberUpdateAdapter()
    }

    /**
     * Runs as a write inside a transaction; through INSERT OR REPLACE a member whose key clashes
     * with an existing row replaces that row.
     */
    override suspend fun insertMember(member: MemberEntity) {
        return performSuspending(__db, false, true) {
            _connection: SQLiteConnection ->
            __insertAdapterOfMemberEntity.insert(_connection,
                    member)
        }
    }

    /**
     * One step runs the DELETE, which returns no rows; with an empty table nothing is removed and
     * no error is raised.
     */
    override suspend fun deleteAll() {
        val _cmd: String = "DELETE FROM member"
        return performSuspending(__db, false, true) {
            _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_cmd)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns at most one member, the first row the query yields, or null when the table is empty;
     * it runs read-only with no transaction.
     */
    override suspend fun getAll(): MemberEntity? {
        val _cmd: String = "SELECT * FROM member"
        return performSuspending(__db, true, false) {
            _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_cmd)
            try {
                // Indexes are looked up by name before stepping, so a missing column throws at
                // once; the finally block still closes the statement.
                val _columnIndexOfPk: Int = getColumnIndexOrThrow(_stmt, "pk")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfLastName1: Int = getColumnIndexOrThrow(_stmt, "lastName1")
                val _columnIndexOfLastName2: Int = getColumnIndexOrThrow(_stmt, "lastName2")
                val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfMobile: Int = getColumnIndexOrThrow(_stmt, "mobile")
                val _columnIndexOfBirthdate: Int = getColumnIndexOrThrow(_stmt, "birthdate")
                val _columnIndexOfSex: Int = getColumnIndexOrThrow(_stmt, "sex")
                val _columnIndexOfLastDeliveryZone: Int = getColumnIndexOrThrow(_stmt, "lastDeliveryZone")
                val _columnIndexOfPublisherCode: Int = getColumnIndexOrThrow(_stmt, "publisherCode")
                val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "frequency")
                val _columnIndexOfChannels: Int = getColumnIndexOrThrow(_stmt, "channels")
                val _columnIndexOfCpf: Int = getColumnIndexOrThrow(_stmt, "cpf")
                val _columnIndexOfRegisteredDate: Int = getColumnIndexOrThrow(_stmt, "registeredDate")
                val _columnIndexOfHasCPFValidated: Int = getColumnIndexOrThrow(_stmt, "hasCPFValidated")
                val _columnIndexOfHasSMSValidated: Int = getColumnIndexOrThrow(_stmt, "hasSMSValidated")
                val _result: MemberEntity?
                if (_stmt.step()) {
                    val _tmpPk: Long
                    _tmpPk = _stmt.getLong(_columnIndexOfPk)
                    val _tmpEmail: String
                    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpLastName1: String
                    _tmpLastName1 = _stmt.getText(_columnIndexOfLastName1)
                    val _tmpLastName2: String
                    _tmpLastName2 = _stmt.getText(_columnIndexOfLastName2)
                    val _tmpPhone: String
                    _tmpPhone = _stmt.getText(_columnIndexOfPhone)
                    val _tmpMobile: String
                    _tmpMobile = _stmt.getText(_columnIndexOfMobile)
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfBirthdate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBirthdate)
                    }
                    // The converter receives the nullable text and returns a nullable LocalDate,
                    // so a NULL column can yield a null birthdate.
                    val _tmpBirthdate: LocalDate? = DateConverter.toLocalDate(date =
                            _tmp)
                    val _tmpSex: Gender
                    // sex is stored as text and turned back into a Gender by StatusCodec, the
                    // inverse of the encode call in the insert and update adapters.
                    _tmpSex = StatusCodec.decode(encodedName = _stmt.getText(_columnIndexOfSex))
                    val _tmpLastDeliveryZone: String
                    _tmpLastDeliveryZone = _stmt.getText(_columnIndexOfLastDeliveryZone)
                    val _tmpPublisherCode: String
                    _tmpPublisherCode = _stmt.getText(_columnIndexOfPublisherCode)
                    val _tmpFrequency: String
                    _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
                    val _tmpChannels: String
                    _tmpChannels = _stmt.getText(_columnIndexOfChannels)
                    val _tmpCpf: String
                    _tmpCpf = _stmt.getText(_columnIndexOfCpf)
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfRegisteredDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfRegisteredDate)
                    }
                    val _tmpRegisteredDate: LocalDateTime? =
                            DateConverter2.toLocalDateTime(dateTime = _tmp_1)
                    val _tmpHasCPFValidated: Int
                    // The integer column is read as a Long and narrowed with toInt(), which keeps
                    // the low 32 bits, so a stored 2147483648 would come back as -2147483648.
                    _tmpHasCPFValidated = _stmt.getLong(_columnIndexOfHasCPFValidated).toInt()
                    val _tmpHasSMSValidated: Int
                    _tmpHasSMSValidated = _stmt.getLong(_columnIndexOfHasSMSValidated).toInt()
                    _result =
                            MemberEntity(pk = _tmpPk, email = _tmpEmail, name = _tmpName, lastName1 =
                            _tmpLastName1, lastName2 = _tmpLastName2, phone = _tmpPhone, mobile =
                            _tmpMobile, birthdate = _tmpBirthdate, sex = _tmpSex, lastDeliveryZone =
                            _tmpLastDeliveryZone, publisherCode = _tmpPublisherCode, frequency =
                            _tmpFrequency, channels = _tmpChannels, cpf = _tmpCpf, registeredDate =
                            _tmpRegisteredDate, hasCPFValidated = _tmpHasCPFValidated,
                            hasSMSValidated = _tmpHasSMSValidated)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement whether the mapping returns a member,
                // returns null or throws.
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun emptyList(): List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList()
    }
}
