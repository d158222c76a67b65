/*
 * Gives fragments a data-binding view: onCreateView inflates layoutResId into binding and returns
 * binding.root, then onViewCreated passes that binding to the subclass through onViewBound. A
 * separate containerView is built once per fragment instance from getContentView and passed
 * through getOrWrapConstraintLayout.
 */
package com.peldalio.sdk.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.PeldaLioSdkKoinComponent
import com.peldalio.sdk.android.extensions.getOrWrapConstraintLayout

/**
 * @param Binding binding class for the fragment
 */
abstract class BindingFragment<Binding : ViewDataBinding> :
    Fragment(),
    PeldaLioSdkKoinComponent {

    /**
     * @property binding binding for the fragment
     */
    lateinit var binding: Binding
    lateinit var containerView: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Checked so containerView is built only on the first onCreateView; later calls for a
        // recreated view keep the existing one.
        if (!::containerView.isInitialized) {
            containerView = constructContentView(inflater, container)
        }
        // Reassigned on every call, so binding always matches the view returned from this call.
        binding = DataBindingUtil.inflate<Binding>(
            inflater,
            layoutResId,
            container,
            false
        )
        return binding.root
    }

    private fun constructContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintLayout {
        val view = getOrWrapConstraintLayout(getContentView(inflater, container))
        return view
    }

    /**
     * Open so subclasses can supply another view for containerView; by default it inflates
     * layoutResId without attaching it to container.
     */
    open fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(
            layoutResId,
            container,
            false
        )
        return view
    }
    /**
     * @property layoutResId resource Layout id
     */
    abstract val layoutResId: Int

    /**
     * @property viewModel an instance of the view model
     */
    abstract val viewModel: ViewModel

    /**
     * @param binding binding for the fragment
     */
    abstract fun onViewBound(binding: Binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding, so the lateinit property is initialized
        // here.
        onViewBound(binding)
    }
}
