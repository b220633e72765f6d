/*
 * Hosts every screen in R.id.container, adding home once and treating Up as a back-stack pop.
 */
package com.drasalio.university.android.view.main

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.drasalio.university.android.view.home.HomeFragment
import com.medical.exam.app.android.R

/** The app's start: hosts the screens in R.id.container, beginning with home. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On recreation the FragmentManager restores the container itself; adding again would
        // stack a second home screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, HomeFragment.newInstance()).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // On home the back stack is empty, so the pop does nothing; true marks Up as handled
        // either way.
        supportFragmentManager.popBackStack()
        return true
    }
}
