/*
 * Supplies one slider page per drawable id, each inflated from adapter_dashboard_pager with the
 * drawable set as the background of its image view. Each page's own root view is the key object:
 * isViewFromObject compares by identity, and destroyItem removes that view.
 */
package com.drasalio.university.android.view.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.medical.exam.app.android.R

class InformationSliderAdapter(context: Context, imageListresults: IntArray) : PagerAdapter(
) {
    internal var context: Context = context
    internal var imageListresults = imageListresults
    internal lateinit var inflater: LayoutInflater
    private var image: ImageView? = null


    override fun getCount(): Int {
        return imageListresults.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is fetched again from the stored context on each call to instantiateItem.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.adapter_dashboard_pager, container, false)
        image = view.findViewById(R.id.ivzoom)
        // position ranges from 0 to getCount() - 1, so it always indexes within the array.
        image!!.setBackgroundResource(imageListresults[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast assumes the layout's root is a LinearLayout. Any other root type throws
        // ClassCastException here.
        container.removeView(`object` as LinearLayout?)
    }
}
