package com.peldalio.sdk.android.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.peldalio.sdk.android.PeldaLioSdkKoinComponent
import com.peldalio.sdk.android.extensions.getOrWrapConstraintLayout

/**
 * @param Binding binding class for the activity
 */
abstract class BindingActivity<Binding : ViewDataBinding> :
    AppCompatActivity(),
    PeldaLioSdkKoinComponent {

    /**
     * @property binding binding for the activity
     */
    lateinit var binding: Binding
    lateinit var containerView: ConstraintLayout

    private fun inflateContentView(): View {
        // Inflated with no parent, so the root gets its place in the activity only after it is
        // wrapped and set as content.
        binding = DataBindingUtil.inflate(layoutInflater, layoutResId, null, false)
        return binding.root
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
     * @param binding binding for the activity
     */
    abstract fun onViewBound(binding: Binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflateContentView also assigns binding, so it must run before onViewBound reads it.
        containerView = getOrWrapConstraintLayout(inflateContentView())
        setContentView(containerView)

        // Runs after setContentView, so subclasses see views already attached to the window.
        onViewBound(binding)
    }
}
