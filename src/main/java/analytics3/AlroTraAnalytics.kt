package analytics3

import android.os.Bundle
import marketing.utm.Utm

object AlroTraAnalytics {

    /**
     * Every event carries these three wa_ keys; Utm fields may be null.
     */
    private fun buildBaseBundle(utmParams: Utm): Bundle = Bundle().apply {
        putString("wa_source", utmParams.source)
        putString("wa_medium", utmParams.medium)
        putString("wa_campaign", utmParams.campaign)
    }

    /**
     * Each builder starts from a default Utm, then adds category, action and label.
     */
    fun buildChartEventBundle(url: String): Bundle = buildBaseBundle(Utm()).apply {
        putString("event_category", "AlroTra")
        putString("event_action", "chart")
        putString("event_label", url)
    }

    /**
     * Bundle values are strings, so the numeric result is converted before storing.
     */
    fun buildResultEventBundle(value: Int): Bundle = buildBaseBundle(Utm()).apply {
        putString("event_category", "AlroTra")
        putString("event_action", "result")
        putString("event_label", value.toString())
    }

    fun buildVfrEventBundle(url: String): Bundle = buildBaseBundle(Utm()).apply {
        putString("event_category", "AlroTra")
        putString("event_action", "vfr")
        putString("event_label", url)
    }
}
