/*
 * Gives screen fragments a shared lifecycle: onCreateView inflates the layout from getLayoutId and
 * binds it by reflection, onViewCreated passes the binding to setupViews, and onResume calls
 * onResumeHook. The binding stays null until onCreateView runs, and nothing here clears it.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Fragment base: inflates getLayoutId, binds it with the binding class named as the first type
 * argument (through its static bind(View)), and hands the binding to setupViews.
 */
abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {
    @JvmField
    var binding: VB? = null

    abstract fun getLayoutId(): Int

    abstract val viewModel: VM

    abstract fun setupViews(binding: VB)

    abstract fun onResumeHook()

    /**
     * Throws NullPointerException if called before onCreateView has set the binding.
     */
    fun getBinding(): VB = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        binding = bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(getBinding())
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(view: View): VB {
        // Reads the type arguments of the direct superclass, so a subclass must extend
        // BaseFragment directly with concrete types, or this cast or the index below fails.
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<VB>
        return bindingClass.getMethod("bind", View::class.java).invoke(null, view) as VB
    }
}
