package com.drasalio.university.android.base

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.drasalio.university.android.view.detail.DetailFragment
import com.drasalio.university.android.view.main.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.medical.exam.app.android.R

/**
 * Base of every screen in MainActivity's container: the context, the action bar's Up arrow and
 * menu, the ad slot, and moving to another screen on the back stack.
 */
abstract class BaseFragment : Fragment() {

    lateinit var mContext: Context
    var mAdView: AdView? = null
    private var showHamburgerMenu = false

    val mainActivity: MainActivity?
        get() = activity as MainActivity?

    /** A menu resource for the action bar, or 0 for none. */
    abstract fun getToolbarMenu(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(getToolbarMenu() != 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(!showHamburgerMenu)
        mAdView?.loadAd(AdRequest.Builder().build())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(getToolbarMenu(), menu)
    }

    /** A root screen (true) shows no Up arrow in the action bar. */
    fun setShowHamburgerMenu(show: Boolean) {
        showHamburgerMenu = show
    }

    fun replaceToBackStack(manager: FragmentManager, containerId: Int, fragment: Fragment, allowStateLoss: Boolean) {
        val transaction = manager.beginTransaction().replace(containerId, fragment).addToBackStack(null)
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }

    fun openDetailFragment() {
        replaceToBackStack(mainActivity!!.supportFragmentManager, R.id.container, DetailFragment.newInstance(), false)
    }
}
