/*
 * Uploads saved ANR reports and starts the watchdog that records new ones. init does its work at
 * most once per process; it calls sendReports only when e_2.p() is true, then starts AnrWatchdog.
 * sendReports loads every file from AnrUtils.getAnrFiles, keeps the valid reports, sorts them with
 * compareWith and uploads at most five as a JSONArray. If the response carries a true success
 * flag, it clears the reports. Each method returns early once CrashShield has recorded a failure
 * for this class, and passes any throwable to CrashShield.report.
 */
package app.anr

import cf.SdkUtils
import com.facebook.e_2
import com.facebook.h_2
import ef.AnrReport
import ef.AnrUtils
import app.crash.shield.CrashShield
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

internal object AnrReporter {
    /**
     * Set on the first init call and never reset, so later calls return at once.
     */
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun init() {
        if (CrashShield.isReported(AnrReporter::class.java)) return
        try {
            // getAndSet returns the previous value, so only the first caller goes on. The flag is
            // set before any work, so a failure below does not allow a retry.
            if (started.getAndSet(true)) return

            if (e_2.p()) {
                sendReports()
            }
            AnrWatchdog.start()
        } catch (t: Throwable) {
            CrashShield.report(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (CrashShield.isReported(AnrReporter::class.java)) return
        try {
            if (SdkUtils.isDataProcessingRestricted()) return
            val anrFiles: Array<File> = AnrUtils.getAnrFiles()
            val store: MutableList<AnrReport> = ArrayList(anrFiles.size)
            for (anrFile in anrFiles) {
                store.add(AnrReport.Builder.load(anrFile))
            }
            val reportsToSend: MutableList<AnrReport> = ArrayList()
            for (report in store) {
                if (report.isValid()) {
                    reportsToSend.add(report)
                }
            }

            // Sort the valid reports
            Collections.sort(reportsToSend) { o1: AnrReport, o2: AnrReport -> compareReports(o1, o2) }

            // Build the JSON Array for the AnrReport objects
            val reportArray = JSONArray()
            // Caps the upload at five: with 8 valid reports, indices 0 to 4 are sent; with 3, all
            // three are sent.
            for (i in 0 until min(reportsToSend.size, 5)) {
                reportArray.put(reportsToSend[i])
            }

            // Upload reports
            AnrUtils.uploadReports("anr_reports", reportArray) { response ->
                onUploadResponse(
                    reportsToSend,
                    response
                )
            }
        } catch (t: Throwable) {
            CrashShield.report(t, AnrReporter::class.java)
        }
    }

    /**
     * Returns 0 after a failure, or once CrashShield has recorded this class, so the sort treats
     * those pairs as equal.
     */
    private fun compareReports(o1: AnrReport, o2: AnrReport): Int {
        if (CrashShield.isReported(AnrReporter::class.java)) return 0
        try {
            return o1.compareWith(o2)
        } catch (t: Throwable) {
            CrashShield.report(t, AnrReporter::class.java)
            return 0
        }
    }

    private fun onUploadResponse(reportsToSend: List<AnrReport>, response: h_2) {
        if (CrashShield.isReported(AnrReporter::class.java)) return
        try {
            // When b() is non-null, nothing is cleared, so the report files stay for a later
            // sendReports.
            if (response.b() != null) {
                return
            }
            // A missing d() object or a false flag both count as failure.
            val success = response.d()?.getBoolean("success") ?: false
            if (!success) {
                return
            }
            // Clears every valid report, not only the ones placed in the array: with 7 valid
            // reports, 5 are uploaded and all 7 are cleared.
            for (report in reportsToSend) {
                report.clear()
            }
        } catch (e: JSONException) {
        } catch (t: Throwable) {
            CrashShield.report(t, AnrReporter::class.java)
        }
    }
}
