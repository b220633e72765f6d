/*
 * Holds no state; an empty lifecycle ViewModel for the home screen.
 */
package com.drasalio.university.android.viewmodel.home

import androidx.lifecycle.ViewModel

class HomeVM : ViewModel()
