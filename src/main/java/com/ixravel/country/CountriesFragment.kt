/*
 * Loads the supported countries when the view is created and shows each as a tappable row. A tap
 * records that row's country in selected. With an empty cart the switch happens at once. Otherwise
 * a confirmation dialog answers through onYes, which switches, or onBack, which drops the choice.
 * A switch always empties the cart, stores the new country and then restarts through MainActivity.
 */
package com.ixravel.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppCache
import app.ui.clicks.ClickHandler
import base.BaseFragment
import com.lahza.app.R
import com.ixravel.main.MainActivity

/**
 * The countries the app is set up for (the countries file of the assets). Picking another one
 * empties the cart, after a confirmation when it holds items, and starts the app again in it.
 */
class CountriesFragment : BaseFragment(), ConfirmConceptSelectionDialog.OnDialogAction {
    private var countries: List<SupportedCountry> = emptyList()
    /**
     * The country awaiting confirmation; while it is null, onYes does nothing.
     */
    private var selected: SupportedCountry? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_countries, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded before the adapter is attached, because the adapter reads countries for both its
        // count and its rows.
        countries = AppCache.loadCountries(requireContext())
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = CountryAdapter()
    }

    /**
     * The country stays and the dialog closes.
     */
    override fun onBack() {
        selected = null
    }

    override fun onYes() {
        selected?.let { switchTo(it) }
    }

    private fun switchTo(country: SupportedCountry) {
        // The cart is replaced with an empty list before the country changes, so no items carry
        // over into the restarted app.
        AppCache.getInstance().setCartMenuItems(ArrayList())
        AppCache.getInstance().setCountry(country)
        MainActivity.restartApp(requireActivity())
    }

    private inner class CountryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val name = holder.itemView.findViewById<TextView>(R.id.name)!!
            name.text = countries[position].name
            // The position goes in the tag because the click path receives only the view. A
            // recycled row has its tag rewritten on every bind, so the tag always matches the
            // row's current position.
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(ClickHandler(this@CountriesFragment, 11))
        }

        override fun getItemCount(): Int = countries.size
    }

    companion object {
        /**
         * A country row's click: the row's tag is its position in the list.
         */
        @JvmStatic
        fun onSelectCountryClicked(fragment: CountriesFragment, view: View) {
            // The tag must be the Int position set in onBindViewHolder; with countries [A, B], a
            // tag of 1 picks B.
            val country = fragment.countries[view.tag as Int]
            fragment.selected = country
            // Only a cart that holds items needs confirming, since switching discards it. The
            // answer comes back later through onYes or onBack, which is why the choice is kept in
            // selected.
            if (AppCache.getInstance().cartItemCount > 0) {
                ConfirmConceptSelectionDialog.newInstance().show(fragment.childFragmentManager, "confirm")
            } else {
                fragment.switchTo(country)
            }
        }
    }
}
