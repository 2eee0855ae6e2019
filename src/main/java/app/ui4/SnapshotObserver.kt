/*
 * Applies a list of TextValue items to a layout while recording which snapshot state the work
 * reads, and reports whether a re-apply is needed. A change to recorded state sets dirty, and
 * isChanged also compares the list against the entries saved by the last apply. c() starts change
 * tracking, and f() stops it and drops the recorded reads.
 */
package app.ui4

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import app.ui3.TextValue
import o1.p3_2

class SnapshotObserver(
    val bridge: SnapshotHost
) : AppComponent, p3_2 {

    private val changeCallback: (Unit) -> Unit = {
        dirty = true
    }

    // Change notifications run on the main thread; from other threads they are posted to it
    private val snapshotState = SnapshotStateObserver { block ->
        when (Looper.getMainLooper()) {
            Looper.myLooper() -> block()
            else -> (mainHandler ?: Handler(Looper.getMainLooper()).also {
                mainHandler = it
            }).post { block() }
        }
    }

    /**
     * Starts true, so the first isChanged call reports a change before any apply.
     */
    var dirty = true
    private var mainHandler: Handler? = null

    internal val entries = ArrayList<SnapshotEntry?>()

    override fun e() {
    }

    override fun isChanged(list: List<TextValue>): Boolean {
        return when {
            dirty || list.size != entries.size -> {
                true
            }

            else -> {
                list.indices.any {
                    list[it].value.let { value -> value as? SnapshotEntry } != entries[it]
                }
            }
        }
    }

    override fun apply(state: LayoutState, list: List<TextValue>) {
        // Cleared first because the apply task appends one slot per list item.
        entries.clear()

        snapshotState.observeReads(
            Unit,
            changeCallback,
            SnapshotApplyTask(list, this, state)
        )
        dirty = false
    }

    override fun c() {
        snapshotState.start()
    }

    override fun f() {
        snapshotState.stop()
        snapshotState.clear()
    }
}
