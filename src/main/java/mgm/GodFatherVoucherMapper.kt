package mgm

/**
 * Maps the god-father voucher data for GodFatherVoucherViewModel; the component builds it with no
 * arguments.
 */
class GodFatherVoucherMapper
