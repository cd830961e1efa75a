/*
 * Supplies a ViewModel factory lazily: the owner is resolved only when invoked, and its default
 * factory is used if it has one, otherwise the fragment's.
 */
package com.valmerix.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider(
  val fragment: Fragment,
  val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = owner.value
    return (owner as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
