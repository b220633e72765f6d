package androidx.databinding

import android.view.View

import com.medical.exam.app.android.R
import com.medical.exam.app.android.databinding.FragmentHomeBinding

/**
 * The layout-to-binding map that DataBindingUtil creates. The data-binding compiler writes it in
 * a Gradle build; no Android Gradle plugin runs here, so it is written by hand.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        return if (layoutId == R.layout.fragment_home) FragmentHomeBinding(component, view) else null
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(id: Int): String? = null
}
