package theme

import androidx.compose.ui.graphics.Color

/** The status colour of a voucher about to expire. */
val voucherAlmostExpiredColor = Color(0xFFE57300)

/** The status colour of a disabled voucher. */
val voucherDisabledColor = Color(0xFF999999)
