/*
 * Activity that hosts the country navigation graph under a shared header, with the back and cart
 * controls hidden. Every navigation destination gets the same translated "change country" title.
 * Up navigation is routed through the back-press dispatcher.
 */
package com.ixravel.country

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.lahza.app.R
import com.ixravel.base.BaseActivity
import app.core.AppCache
import app.binding.HeaderBinding

internal class CountriesActivity : BaseActivity() {
    private lateinit var binding: HeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, then wrapped by the binding before being set as the content
        // view.
        binding = HeaderBinding.bind(layoutInflater.inflate(R.layout.activity_countries, null, false))
        setContentView(binding.root)
        binding.header.backButton.visibility = View.GONE
        binding.header.cartLayout.visibility = View.GONE
        // The cast throws if the container is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // The title is the countries' one, as the drawer's entry names it.
        navHostFragment.navController.addOnDestinationChangedListener { controller, destination, arguments ->
            binding.header.titleText.text =
                AppCache.getInstance().getTranslationOrDefault("change_country", "Change country")
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like a back press; the superclass result is still returned.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }
}
