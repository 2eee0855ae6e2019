package voucher

/**
 * A voucher's state. USED..EXPIRED follow the server's status codes 0..3; UNKNOWN is any other
 * code (the mappers filter it out).
 */
enum class VoucherStatus {
    USED,
    ALMOST_EXPIRED,
    AVAILABLE,
    EXPIRED,
    UNKNOWN,
}
