@file:JvmName("ActivityViewModels")

package com.ixvonix.lib

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

/**
 * The activity's view model of type VM, made on first use by its default factory (what
 * activity-ktx's viewModels() gives; that library is not served here).
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, { defaultViewModelProviderFactory })
