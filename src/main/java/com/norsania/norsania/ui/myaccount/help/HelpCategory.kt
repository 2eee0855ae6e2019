/*
 * Pairs a help entry's title and Icon with its HelpDetailData.
 */
package com.norsania.norsania.ui.myaccount.help

import com.norsania.norsania.model.myaccount.help.HelpDetailData

data class HelpCategory(val title: String, val icon: Icon, val helpDetailData: HelpDetailData)
