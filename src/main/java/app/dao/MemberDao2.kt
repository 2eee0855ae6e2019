package app.dao

import app.payment.model.Gender
import converters.DateConverter
import converters.DateConverter2
import converters.StatusCodec
import da.b_2
import da.d_2
import entity.MemberEntity
import java.time.LocalDate
import java.time.LocalDateTime
import s9.f_2
import s9.g_2
import s9.v_2
import app.db.m_2

@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier",
    "OVERRIDE_DEPRECATION", "BooleanMethodIsAlwaysInverted")
internal class MemberDao2(
    __db: v_2,
) : MemberDao {
    private val __db: v_2

    private val __insertAdapterOfMemberEntity: g_2<MemberEntity>

    private val __deleteAdapterOfMemberEntity: f_2<MemberEntity>

    private val __updateAdapterOfMemberEntity: f_2<MemberEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfMemberEntity = MemberInsertAdapter()
        this.__deleteAdapterOfMemberEntity = MemberDeleteAdapter()
        this.__updateAdapterOfMemberEntity = MemberUpdateAdapter()
    }

    override suspend fun insertMember(member: MemberEntity) {
        return z9.b_2.f(__db, false, true) {
            _connection: b_2 ->
            __insertAdapterOfMemberEntity.d(_connection,
                    member)
        }
    }

    override suspend fun deleteAll() {
        val _cmd: String = "DELETE FROM member"
        return z9.b_2.f(__db, false, true) {
            _connection: b_2 ->
            val _stmt: d_2 = _connection.u1(_cmd)
            try {
                _stmt.p1()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getAll(): MemberEntity? {
        val _cmd: String = "SELECT * FROM member"
        return z9.b_2.f(__db, true, false) {
            _connection: b_2 ->
            val _stmt: d_2 = _connection.u1(_cmd)
            try {
                val _columnIndexOfPk: Int = m_2.d(_stmt, "pk")
                val _columnIndexOfEmail: Int = m_2.d(_stmt, "email")
                val _columnIndexOfName: Int = m_2.d(_stmt, "name")
                val _columnIndexOfLastName1: Int = m_2.d(_stmt, "lastName1")
                val _columnIndexOfLastName2: Int = m_2.d(_stmt, "lastName2")
                val _columnIndexOfPhone: Int = m_2.d(_stmt, "phone")
                val _columnIndexOfMobile: Int = m_2.d(_stmt, "mobile")
                val _columnIndexOfBirthdate: Int = m_2.d(_stmt, "birthdate")
                val _columnIndexOfSex: Int = m_2.d(_stmt, "sex")
                val _columnIndexOfLastDeliveryZone: Int = m_2.d(_stmt, "lastDeliveryZone")
                val _columnIndexOfPublisherCode: Int = m_2.d(_stmt, "publisherCode")
                val _columnIndexOfFrequency: Int = m_2.d(_stmt, "frequency")
                val _columnIndexOfChannels: Int = m_2.d(_stmt, "channels")
                val _columnIndexOfCpf: Int = m_2.d(_stmt, "cpf")
                val _columnIndexOfRegisteredDate: Int = m_2.d(_stmt, "registeredDate")
                val _columnIndexOfHasCPFValidated: Int = m_2.d(_stmt, "hasCPFValidated")
                val _columnIndexOfHasSMSValidated: Int = m_2.d(_stmt, "hasSMSValidated")
                val _result: MemberEntity?
                if (_stmt.p1()) {
                    val _tmpPk: Long
                    _tmpPk = _stmt.getLong(_columnIndexOfPk)
                    val _tmpEmail: String
                    _tmpEmail = _stmt.e1(_columnIndexOfEmail)
                    val _tmpName: String
                    _tmpName = _stmt.e1(_columnIndexOfName)
                    val _tmpLastName1: String
                    _tmpLastName1 = _stmt.e1(_columnIndexOfLastName1)
                    val _tmpLastName2: String
                    _tmpLastName2 = _stmt.e1(_columnIndexOfLastName2)
                    val _tmpPhone: String
                    _tmpPhone = _stmt.e1(_columnIndexOfPhone)
                    val _tmpMobile: String
                    _tmpMobile = _stmt.e1(_columnIndexOfMobile)
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfBirthdate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.e1(_columnIndexOfBirthdate)
                    }
                    val _tmpBirthdate: LocalDate? = DateConverter.toLocalDate(date =
                            _tmp)
                    val _tmpSex: Gender
                    _tmpSex = StatusCodec.decode(encodedName = _stmt.e1(_columnIndexOfSex))
                    val _tmpLastDeliveryZone: String
                    _tmpLastDeliveryZone = _stmt.e1(_columnIndexOfLastDeliveryZone)
                    val _tmpPublisherCode: String
                    _tmpPublisherCode = _stmt.e1(_columnIndexOfPublisherCode)
                    val _tmpFrequency: String
                    _tmpFrequency = _stmt.e1(_columnIndexOfFrequency)
                    val _tmpChannels: String
                    _tmpChannels = _stmt.e1(_columnIndexOfChannels)
                    val _tmpCpf: String
                    _tmpCpf = _stmt.e1(_columnIndexOfCpf)
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfRegisteredDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.e1(_columnIndexOfRegisteredDate)
                    }
                    val _tmpRegisteredDate: LocalDateTime? =
                            DateConverter2.toLocalDateTime(dateTime = _tmp_1)
                    val _tmpHasCPFValidated: Int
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
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun emptyList(): List<Any> = kotlin.collections.emptyList()
    }
}
