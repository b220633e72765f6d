package com.drasalio.university.android.view.subcat

import com.drasalio.university.android.view.material.MaterialFragment

/** The sub-categories of a list (KEAM, books, notes): shows its title and slug as MaterialFragment does. */
class SubCatFragment : MaterialFragment() {

    companion object {
        fun newInstance(): SubCatFragment {
            return SubCatFragment()
        }
    }
}
