package com.drasalio.university.android.view.material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.drasalio.university.android.base.BaseFragment

/** The papers of one exam: shows the "title" it was handed and the "type" slug that it lists. */
open class MaterialFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(mContext).apply {
            text = "${arguments?.getString("title")}\n${arguments?.getString("type")}"
        }
    }

    companion object {
        fun newInstance(): MaterialFragment {
            return MaterialFragment()
        }
    }

    override fun getToolbarMenu() = 0
}
