/*
 * Six fixed constants; @Keep stops shrinkers from removing or renaming them.
 */
package com.norsania.norsania.ui.sac.category.uievents

import androidx.annotation.Keep

@Keep
enum class UIHelpSection {
    MAIN, PURCHASE, ORDERS, RETURNS, DOUBTS, PROMOTIONS
}
