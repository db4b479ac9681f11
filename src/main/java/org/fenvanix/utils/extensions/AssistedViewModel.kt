package org.fenvanix.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A view model of this fragment made by [create] when none is stored yet. */
inline fun <reified VM : ViewModel> Fragment.assistedViewModel(crossinline create: () -> VM) =
    viewModels<VM> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    }
