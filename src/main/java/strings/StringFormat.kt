package strings

import android.content.Context
import com.norsania.norsania.extensions.getString

/**
 * Resolves a copy id (a string-resource key sent by the backend, e.g. a return reason's
 * extraInfoPlaceholderCopyId) to its text, as the order-return views do with getString(copyId);
 * an unknown key comes back as the key itself.
 */
fun Context.format(copyId: String): String = getString(copyId).toString()
