/*
 * Shows one fixed drawable as a bare ImageView root, stretched with FIT_XY to fill the container
 * whatever its aspect ratio; BaseFragment's replaceToBackStack puts it on the back stack.
 */
package com.drasalio.university.android.view.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.drasalio.university.android.base.BaseFragment
import com.medical.exam.app.android.R

/** The slider's image, filling the screen. */
class DetailFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ImageView(mContext).apply {
            setImageResource(R.drawable.du)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    companion object {
        fun newInstance(): DetailFragment {
            return DetailFragment()
        }
    }

    /**
     * Returning 0 makes BaseFragment.onCreate pass false to setHasOptionsMenu, so this screen adds
     * no menu items.
     */
    override fun getToolbarMenu() = 0
}
