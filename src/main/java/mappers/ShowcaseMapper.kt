package mappers

import com.norsania.remote.model.vouchers.VoucherRemote
import entity.VoucherEntity
import voucher.Voucher
import voucher.VoucherStatus
import voucher.VoucherType

/**
 * The member's vouchers and promotions (app.basket.VoucherRepository): the server's voucher kept in
 * the local list store, and read back as the app's voucher. As the older model.basket.Voucher did,
 * the name is the voucher's code (voucher_type) and only available or almost expired vouchers are
 * enabled; the status code 0..3 is USED..EXPIRED, any other UNKNOWN.
 */
class ShowcaseMapper {

    fun toEntity(from: VoucherRemote, type: VoucherType) = VoucherEntity(
        name = from.type ?: "",
        description = from.description ?: "",
        price = from.value ?: "",
        expirationDate = from.expirationDate ?: "",
        isEnabled = toStatus(from.status).let { it == VoucherStatus.AVAILABLE || it == VoucherStatus.ALMOST_EXPIRED },
        type = type.name,
        vTypesPK = from.vTypesPK ?: 0,
        status = from.status,
        id = from.pk.toLong()
    )

    fun toModel(from: VoucherEntity) = Voucher(
        name = from.name,
        description = from.description,
        price = from.price,
        expirationDate = from.expirationDate,
        isEnabled = from.isEnabled,
        type = VoucherType.fromName(from.type),
        status = toStatus(from.status),
        id = from.id
    )

    private fun toStatus(code: Int) = when (code) {
        0 -> VoucherStatus.USED
        1 -> VoucherStatus.ALMOST_EXPIRED
        2 -> VoucherStatus.AVAILABLE
        3 -> VoucherStatus.EXPIRED
        else -> VoucherStatus.UNKNOWN
    }
}
