package o10

import com.google.android.material.tabs.TabLayout

/** Scrolls the tab strip back to its start (the home does it when the user comes back to it). */
fun TabLayout.resetScroll() {
    scrollTo(0, 0)
}
