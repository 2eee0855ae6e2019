package feed

import android.os.Build

/**
 * Runs one of two ways of moving a file, by the device's SDK level: [fromLevel] on [level] and
 * later, [beforeLevel] below it. Inline, so the blocks may suspend and return from the call.
 */
object FeedTransfer {

    inline fun <T> transfer(level: Int, fromLevel: () -> T, beforeLevel: () -> T): T =
        if (Build.VERSION.SDK_INT >= level) fromLevel() else beforeLevel()
}
