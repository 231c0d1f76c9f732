/*
 * Shows a searchable country picker and returns the chosen country to the screen that opened it.
 * Text typed in the header's search box is stripped of whitespace and passed to the view model.
 * The view model's countries flow fills the list, and its events flow replaces the list with
 * search matches or a single "no countries" error row. Tapping a row hides the keyboard, posts the
 * country as a fragment result, then navigates back. Both flows are collected on the view
 * lifecycle, so collection stops while the view is below STARTED and ends when the view is
 * destroyed.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentCountryListBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import extensions.hideKeyboardFromFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CountryListFragment : BaseScreenFragment(R.layout.fragment_country_list) {

    override val viewModel: DuitNowCountriesViewModel by viewModels()

    private val binding by viewBinding(FragmentCountryListBinding::bind)
    /**
     * Created with the fragment rather than the view, so it survives view recreation; every row
     * tap is routed to onCountrySelected.
     */
    private val resultsAdapter = CountriesSearchResultAdapter(::onCountrySelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.countries
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { countries ->
                if (countries.isNotEmpty()) {
                    val items = countries.map { it.toCountryItem() }
                    resultsAdapter.submitList(items)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::renderState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onCountrySelected(resultItem: CountrySearchItemState.Country) {
        hideKeyboardFromFragment()
        // The result is posted before going back, so a listener on this fragment manager for
        // "select_country_action" gets the Country under "key_country" once it is started again.
        parentFragmentManager.setFragmentResult(
            "select_country_action",
            bundleOf("key_country" to resultItem.toCountry())
        )
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun renderState(result: CountrySearchState) {

        // An empty search becomes a one-element list holding an Error row, so the message appears
        // where results would be.
        val countriesSearchResultList = when (result) {

            is CountrySearchState.CountriesFound -> result.results

            is CountrySearchState.NoResultsFound -> {
                listOf(CountrySearchItemState.Error(getString(R.string.error_no_countries_found)))
            }
        }

        resultsAdapter.submitList(countriesSearchResultList)
    }

    private fun setupViews() {
        with(binding) {
            headerView.apply {
                setNavigationOnClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                getSearchView()?.apply {
                    setQueryHint(getString(R.string.country))
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        // Returning false leaves submit to the SearchView's default handling;
                        // searching happens on every text change instead.
                        override fun onQueryTextSubmit(query: String?): Boolean = false

                        override fun onQueryTextChange(newText: String?): Boolean {
                            // Every whitespace character is removed, not just the ends, so " New
                            // Zealand " is searched as "NewZealand". A null text skips the search
                            // and reports the change as unhandled.
                            newText?.replace("\\s".toRegex(), "")?.let { countryName ->
                                viewModel.searchCountries(countryName)

                                return true
                            }

                            return false
                        }
                    })
                }
            }

            listView.apply {
                adapter = resultsAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // The keyboard hides as soon as a drag starts, not when scrolling settles.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            hideKeyboardFromFragment()
                        }
                    }
                })
            }
        }
    }

    companion object
}
