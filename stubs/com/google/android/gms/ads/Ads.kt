// Stand-in for the Google Mobile Ads SDK's AdView and AdRequest, which are not rebuilt here: the ad
// slot is an empty view that takes ad requests and shows no ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
}
