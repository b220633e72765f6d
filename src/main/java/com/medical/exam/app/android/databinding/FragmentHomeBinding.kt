/*
 * Looks up the views of an inflated fragment_home root by id, all at once in the constructor;
 * DataBinderMapperImpl builds it for that layout id. The layout has no variables, so every
 * ViewDataBinding hook is a no-op or reports false.
 */
package com.medical.exam.app.android.databinding

import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.medical.exam.app.android.R

/**
 * The binding of fragment_home, which the data-binding compiler writes in a Gradle build; written
 * by hand here. The layout binds no variables.
 */
class FragmentHomeBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Kotlin checks each platform-typed findViewById result against the non-null View type, so a
     * layout missing any of these ids throws NullPointerException during construction.
     */
    val upperLayout: View = root.findViewById(R.id.upper_layout)
    val layAipmt: View = root.findViewById(R.id.lay_aipmt)
    val layDumet: View = root.findViewById(R.id.lay_dumet)
    val layEamcet: View = root.findViewById(R.id.lay_eamcet)
    val layCpmt: View = root.findViewById(R.id.lay_cpmt)
    val layJipmer: View = root.findViewById(R.id.lay_jipmer)
    val layBooks: View = root.findViewById(R.id.lay_books)
    val layNotes: View = root.findViewById(R.id.lay_notes)
    val layKeam: View = root.findViewById(R.id.lay_keam)
    val layGamsat: View = root.findViewById(R.id.lay_gamsat)
    val layMedical: View = root.findViewById(R.id.lay_medical)
    val layAiims: View = root.findViewById(R.id.lay_aiims)
    val downloadedMaterial: View = root.findViewById(R.id.downloaded_material)
    val facebookFinalrevise: View = root.findViewById(R.id.facebook_finalrevise)
    val instagramFinalrevise: View = root.findViewById(R.id.instagram_finalrevise)
    val youtubeFinalrevise: View = root.findViewById(R.id.youtube_finalrevise)
    val whatsappFinalrevise: View = root.findViewById(R.id.whatsapp_finalrevise)

    override fun executeBindings() {}

    /**
     * False means no observed field changed and no variable id is known.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}
}
