/*
 * Builds a TextView from the app-specific external downloads directory each time the view is
 * created, so going back and reopening shows the folder's current contents.
 */
package com.drasalio.university.android.view.downloaded

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.drasalio.university.android.base.BaseFragment

/** Lists the names of the files in the app's downloads folder, one a line. */
class DownloadStaticFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // getExternalFilesDir is null when shared storage is unavailable, and list() is null on an
        // I/O error; either way orEmpty gives an empty list. Sorting is by name, so b.pdf written
        // before a.pdf still shows as "a.pdf\nb.pdf".
        val names = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.list()?.sorted().orEmpty()
        return TextView(mContext).apply {
            text = if (names.isEmpty()) "No downloaded material" else names.joinToString("\n")
        }
    }

    companion object {
        fun newInstance(): DownloadStaticFragment {
            return DownloadStaticFragment()
        }
    }

    override fun getToolbarMenu() = 0
}
