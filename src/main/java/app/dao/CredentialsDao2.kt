package app.dao

import da.b_2
import da.d_2
import entity.CredentialsEntity
import s9.f_2
import s9.g_2
import s9.v_2
import app.db.m_2

@Suppress("unchecked_cast", "LocalVariableName", "REDUNDANT_PROJECTION")
internal class CredentialsDao2(
    __db: v_2,
) : CredentialsDao {
    private val __db: v_2

    private val __insertAdapterOfCredentialsEntity: g_2<CredentialsEntity>

    private val __deleteAdapterOfCredentialsEntity: f_2<CredentialsEntity>

    private val __updateAdapterOfCredentialsEntity: f_2<CredentialsEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfCredentialsEntity = CredentialsInsertAdapter()
        this.__deleteAdapterOfCredentialsEntity = CredentialsDeleteAdapter()
        this.__updateAdapterOfCredentialsEntity = CredentialsUpdateAdapter()
    }

    override fun getCredentials(): CredentialsEntity? {
        val _cmd: String = "SELECT * FROM credentials"
        return z9.b_2.d(__db, true, false) {
            _connection: b_2 ->
            val _stmt: d_2 = _connection.u1(_cmd)
            try {
                val _columnIndexOfEmail: Int = m_2.d(_stmt, "email")
                val _columnIndexOfPassword: Int = m_2.d(_stmt, "password")
                val _result: CredentialsEntity?
                if (_stmt.p1()) {
                    val _tmpEmail: String
                    _tmpEmail = _stmt.e1(_columnIndexOfEmail)
                    val _tmpPassword: String
                    _tmpPassword = _stmt.e1(_columnIndexOfPassword)
                    _result = CredentialsEntity(email = _tmpEmail, password = _tmpPassword)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun insertCredentials(credentials: CredentialsEntity) {
        return z9.b_2.f(__db, false, true) {
            _connection: b_2 ->
            __insertAdapterOfCredentialsEntity.d(_connection,
                    credentials)
        }
    }

    override suspend fun deleteAll() {
        val _cmd: String = "DELETE FROM credentials"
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

    override suspend fun loadCredentials(): CredentialsEntity? {
        val _cmd: String = "SELECT * FROM credentials"
        return z9.b_2.f(this.__db, true, false) {
            _connection: b_2 ->
            val _stmt: d_2 = _connection.u1(_cmd)
            try {
                val _columnIndexOfEmail: Int = m_2.d(_stmt, "email")
                val _columnIndexOfPassword: Int = m_2.d(_stmt, "password")
                val _result: CredentialsEntity?
                if (_stmt.p1()) {
                    val _tmpEmail: String
                    _tmpEmail = _stmt.e1(_columnIndexOfEmail)
                    val _tmpPassword: String
                    _tmpPassword = _stmt.e1(_columnIndexOfPassword)
                    _result = CredentialsEntity(email = _tmpEmail, password = _tmpPassword)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        public fun emptyList(): List<Any> = kotlin.collections.emptyList()
    }
}
