/*
 * Supplies text context menu data and bounds for a node, and runs a suspending collection of menu
 * data from a provider looked up through f_2.a. The menu state comes from createState, which
 * gathers ancestor data through TextContextMenuNodes only when j2() is true. Bounds are cached in
 * lastMeasure so callers get the last known value when no new bounds are available. dataProvider
 * is attached in m2 and detached in n2, and startDataCollection and cancelJob share the single job
 * field.
 */
package app.textcontextmenu

import b3.e_2
import b3.f_2
import b3.j_2
import geometry.g_2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o1.i4_2
import app.text.menu.c_2
import v0.i_2
import v0.m_2
import z2.p_2

internal class TextContextMenuNode(
    var dataProvider: DataProvider,
    var onStart: (suspend () -> Unit)?,
    var onStop: (suspend () -> Unit)?,
    var sizeProvider: (p_2) -> g_2?
) : j_2(), e_2, i_2 {
    private var job: Job? = null
    private val contextMenuState = i4_2.e {
        createState(this@TextContextMenuNode)
    }
    private var lastMeasure = g_2.e.a()

    override fun g0(): c_2 = contextMenuState.value

    override fun K1(coordinates: p_2): Long = L1(coordinates).m()

    /**
     * Stores each new non-null result in lastMeasure, so later calls, including K1, fall back to
     * it.
     */
    override fun L1(coordinates: p_2): g_2 {
        if (!j2()) return lastMeasure
        // Falls back to the last known bounds when the provider has none
        val bounds = sizeProvider(coordinates) ?: return lastMeasure
        lastMeasure = bounds
        return bounds
    }

    override fun m2() {
        super.m2()
        dataProvider.attach(this)
    }

    override fun n2() {
        dataProvider.attach(null)
        super.n2()
    }

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    fun startDataCollection() {
        // At most one collection job is active at a time; a finished job is no longer active, so
        // collection can start again.
        if (!j2() || (job?.isActive == true)) return
        val provider = f_2.a(this, m_2.f()) as v0.j_2?
        if (provider != null) {
            // UNDISPATCHED runs onStart in the caller before launch returns, and the finally block
            // runs onStop even if the job is cancelled through cancelJob or the provider throws.
            job = c2().launch(start = CoroutineStart.UNDISPATCHED) {
                try {
                    this@TextContextMenuNode.onStart?.invoke()
                    provider.a(this@TextContextMenuNode)
                } finally {
                    this@TextContextMenuNode.onStop?.invoke()
                }
            }
        }
    }

    private fun createState(node: TextContextMenuNode): c_2 {
        return if (!node.j2()) {
            c_2.b.a()
        } else {
            TextContextMenuNodes.buildContextMenuData(node)
        }
    }
}
