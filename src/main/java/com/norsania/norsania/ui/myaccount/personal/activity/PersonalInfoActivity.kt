package com.norsania.norsania.ui.myaccount.personal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.norsania.norsania.R

/**
 * Personal data outside the main screen (app links, search deeplinks): the main graph's personal
 * info screens, started at personalInfoFragment; the intent extras are its arguments
 * (personal_info_section).
 */
class PersonalInfoActivity : HiltPersonalInfoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_info)
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_nav_container) as NavHostFragment
        val navController = navHost.navController
        val graph = navController.navInflater.inflate(R.xml.main_nav_graph)
        graph.setStartDestination(R.id.personalInfoFragment)
        navController.setGraph(graph, intent.extras)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, PersonalInfoActivity::class.java)
    }
}
