/*
 * Shows the user's vehicles as swipeable cards with dot indicators and, below them, the selected
 * vehicle's activity timeline and a fuel efficiency summary. The view model's vehicles flow feeds
 * bindVehicles and the pager adapter. Selecting an indicator tab asks the view model for that
 * vehicle's activities, whose flow then fills the timeline and the summary texts. The
 * vehicleCreated flag links the create-vehicle result to the next vehicle list, so the pager jumps
 * to the new card. Scrolling off or back to the top animates the toolbar between transparent and
 * the window background colour.
 */
package com.alsaria.zap.drive.main

import com.alsaria.zap.utils.formatDate
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.color.MaterialColors
import com.google.android.material.tabs.TabLayout
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentDriveMainBinding
import app.ui.binding.ImageTitleSubtitleBinding
import com.alsaria.zap.drive.onboarding.DriveOnboardingFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.addOnBackPressedCallback
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatStrippedPlainString
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import java.util.Date
import my.setel.client.model.vehicle.Vehicle
import app.ui.DebouncedClickListener
import ui.loadImage

class DriveMainFragment : BaseScreenFragment(R.layout.fragment_drive_main), TabLayout.OnTabSelectedListener {

    override val viewModel: DriveViewModel by viewModels()
    private val binding by viewBinding(FragmentDriveMainBinding::bind)
    private val vehiclePagerAdapter = VehiclePagerAdapter()
    /**
     * Set from the create-vehicle fragment result and read once in bindVehicles, which resets it
     * after moving to the last page.
     */
    private var vehicleCreated = false

    /**
     * Assigned in onViewCreated; the activities observer registered there only receives values
     * once the view lifecycle has started, after this is set.
     */
    private lateinit var vehicleTimelineAdapter: VehicleActivityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate under the same key the delete sheet's positive button uses below,
        // so confirming deletion refreshes the vehicle profile.
        setDialogResultListener("request_key_delete_vehicle") {
            viewModel.refreshVehicleProfile()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pops back to and including the onboarding entry if it is on the stack; otherwise the
        // callback removes itself before re-dispatching, since dispatching while it is still
        // enabled would call it again.
        addOnBackPressedCallback {
            if (!requireActivity().supportFragmentManager.popBackStackImmediate(DriveOnboardingFragment::class.java.canonicalName, FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // The toolbar gets the status bar height as top padding, and the main layout gets that
        // height plus the top_inset dimension; the insets are then consumed so children do not
        // apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator) { _, insets ->
            binding.toolbar.updatePadding(top = insets.systemWindowInsetTop)
            binding.layoutMain.updatePadding(top = insets.systemWindowInsetTop + resources.getDimensionPixelSize(R.dimen.top_inset))
            insets.consumeSystemWindowInsets()
        }
        // Only crossings of the top edge switch the toolbar: 0 to 5 shows the background, 5 to 12
        // does nothing, 12 to 0 hides it.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY != 0 && oldScrollY == 0) showToolbarBackground() else if (scrollY == 0 && oldScrollY != 0) hideToolbarBackground()
        })
        binding.toolbar.setNavigationOnClickListener {
            // add condition to pop back stack including vehicle onboarding screen
            if (!requireActivity().supportFragmentManager.popBackStackImmediate(DriveOnboardingFragment::class.java.canonicalName, FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // Observe vehicle
        viewModel.vehicles.asLiveData().observe(viewLifecycleOwner) { vehicles ->
            bindVehicles(vehicles)
        }

        // Observe activities
        viewModel.activities.asLiveData().observe(viewLifecycleOwner) { activities ->
            if (activities.isNotEmpty()) {
                binding.layoutTimelineEmpty.isVisible = false
                vehicleTimelineAdapter.submitItems(activities)
                binding.recyclerViewTimeline.isVisible = true
                // The summary uses the first activity that has an efficiency; if none has one, the
                // date falls back to today, the value to "0.0" and the unit to "L/100km", the same
                // as the empty branch.
                val activity = activities.firstOrNull { it.efficiency != null }
                binding.amountText.text = activity?.activityDate?.let { it.formatDate() }
                    ?: Date().formatDate()
                binding.subtitle.text = activity?.efficiency?.let { it.formatStrippedPlainString(1) } ?: "0.0"
                binding.dateText.text = activity?.efficiencyUnit ?: "L/100km"
            } else {
                binding.amountText.text = Date().formatDate()
                binding.subtitle.text = "0.0"
                binding.dateText.text = "L/100km"
                binding.recyclerViewTimeline.isVisible = false
                binding.layoutTimelineEmpty.isVisible = true
            }
        }

        binding.buttonAdd.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                // Registered on each click, so the listener for this key is replaced rather than
                // added; a true result marks the flag and reloads vehicles, which then reach
                // bindVehicles.
                setFragmentResultListener("request_key_create_vehicle") { _, bundle ->
                    vehicleCreated = bundle.getBoolean("bundle_key_vehicle_created", false)
                    if (vehicleCreated) viewModel.loadVehicles()
                }
                homeNavigationListener.showAddVehicle(true)
            }
        })
        binding.buttonLearnFuelEfficiency.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                LearnDriveBottomSheetDialogFragment.newInstance().show(childFragmentManager, null)
            }
        })

        binding.buttonDeleteVehicle.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                AlertBottomSheetDialogFragment.newHorizontalInstance(
                    getString(R.string.are_you_sure_you_want_to_delete_your_vehicle_profile),
                    getString(R.string.data_will_be_lost)
                )
                    .withPositiveButton(getString(R.string.delete), "request_key_delete_vehicle")
                    .withNegativeButton(getString(R.string.cancel))
                    .show(childFragmentManager, null)
            }
        })
        // The timeline adapter is built after the observers are set up but before the recycler
        // view is attached to it.
        vehicleTimelineAdapter = VehicleActivityAdapter { onEmptyTimelineAction() }
        setupViewPager()

        // recyclerview
        binding.recyclerViewTimeline.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = vehicleTimelineAdapter
        }
    }

    /**
     * Padding of twice the 16dp margin on each side, with clipping off, leaves room for
     * neighbouring cards to show at the edges; tabs are rebuilt from the adapter whenever its data
     * changes.
     */
    private fun setupViewPager() {
        binding.viewPager.adapter = vehiclePagerAdapter
        val margin = 16.dpToPx()
        binding.viewPager.setClipToPadding(false)
        binding.viewPager.setPadding(margin * 2, 0, margin * 2, 0)
        binding.viewPager.pageMargin = margin
        binding.tabLayoutIndicators.setupWithViewPager(binding.viewPager, true)
        binding.tabLayoutIndicators.isVisible = true
        binding.tabLayoutIndicators.addOnTabSelectedListener(this)
    }

    /**
     * With fewer than two vehicles, the dots are hidden and 24dp of bottom padding takes their
     * place. The tab position is used as the pager index, so it must be within the adapter's
     * current list.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return
        if (vehiclePagerAdapter.count < 2) {
            binding.tabLayoutIndicators.isVisible = false
            binding.layoutUserVehicles.updatePadding(bottom = 24.dpToPx())
        } else {
            binding.tabLayoutIndicators.isVisible = true
            binding.layoutUserVehicles.updatePadding(bottom = 0)
        }
        val position = tab.position
        viewModel.loadActivities(vehiclePagerAdapter.getVehicle(position).vehicleId)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Moving to the last index treats the newest vehicle as last in the list; with three vehicles
     * this selects page 2. The scroll view then returns to the top.
     */
    private fun bindVehicles(userVehicles: List<Vehicle>) {
        vehiclePagerAdapter.setVehicles(userVehicles)
        if (vehicleCreated) {
            binding.viewPager.currentItem = userVehicles.size - 1
            vehicleCreated = false
        }
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun onEmptyTimelineAction() {
    }

    /**
     * Fades to colour value 0, which is fully transparent, over 100ms, starting from the current
     * colour. If the background is not a plain colour, it starts from the window background.
     * Title, navigation icon and add icon switch to colorOnPrimary, and the shadow is removed.
     */
    private fun hideToolbarBackground() {
        val from = binding.toolbar.background as? ColorDrawable
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            from?.color ?: MaterialColors.getColor(binding.toolbar, android.R.attr.windowBackground),
            0
        ).apply {
            duration = 100L
            addUpdateListener { animator ->
                binding.toolbar.setBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnPrimary))
        binding.toolbar.setNavigationIconTint(ContextCompat.getColor(requireContext(), R.color.colorOnPrimary))
        binding.buttonAdd.drawable?.let { drawable ->
            drawable.setTint(ContextCompat.getColor(requireContext(), R.color.colorOnPrimary))
        }
        binding.toolbar.elevation = 0f
    }

    /**
     * The reverse of hideToolbarBackground: it fades from the current colour, or transparent, to
     * the window background. Icons and title switch to colorOnSurface, and the elevation is
     * restored.
     */
    private fun showToolbarBackground() {
        val from = binding.toolbar.background as? ColorDrawable
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            from?.color ?: Color.TRANSPARENT,
            MaterialColors.getColor(binding.toolbar, android.R.attr.windowBackground)
        ).apply {
            duration = 100L
            addUpdateListener { animator ->
                binding.toolbar.setBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))
        binding.toolbar.setNavigationIconTint(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))
        binding.buttonAdd.drawable?.let { drawable ->
            drawable.setTint(ContextCompat.getColor(requireContext(), R.color.colorOnSurface))
        }
        binding.toolbar.elevation = DEFAULT_ELEVATION.toFloat()
    }

    /**
     * Each page is an inflated card view, which instantiateItem returns as its key object;
     * isViewFromObject therefore compares by identity.
     */
    inner class VehiclePagerAdapter : PagerAdapter() {

        private var vehicleList = mutableListOf<Vehicle>()

        override fun getCount(): Int {
            return vehicleList.size
        }

        override fun isViewFromObject(view: View, anyObject: Any): Boolean {
            return view === anyObject
        }

        /**
         * Returning POSITION_NONE makes every page be destroyed and re-instantiated on each
         * notifyDataSetChanged.
         */
        override fun getItemPosition(item: Any): Int {
            // this allows for dynamic updates; otherwise, it will only create once
            return POSITION_NONE
        }

        override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
            val binding = ImageTitleSubtitleBinding.inflate(layoutInflater, viewGroup, false)
            val vehicle = vehicleList[position]
            binding.imageVehicleBrand.loadImage(vehicle.vehicleBrandLogo)
            binding.subtitle.text = vehicle.vehicleModel

            // Builds, for example, brand "Acme", number "AB1", capacity 1.5 and unit "L" into
            // "Acme · AB1 · 1.5 L"; the unit is appended even when the capacity is null.
            val title = StringBuilder().apply {
                append(vehicle.vehicleBrand)
                if (vehicle.vehicleNumber != null) append(" · ${vehicle.vehicleNumber}")
                if (vehicle.engineCapacity != null) append(" · ${vehicle.engineCapacity}")
                if (vehicle.engineCapacityUnit != null) append(" ${vehicle.engineCapacityUnit}")
            }
            binding.title.text = title

            viewGroup.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(view: ViewGroup, position: Int, anyObject: Any) {
            view.removeView(anyObject as View)
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the current list.
         */
        fun getVehicle(position: Int): Vehicle {
            return vehicleList[position]
        }

        /**
         * Copies the incoming list so later changes to the caller's list do not reach the adapter,
         * then triggers a full page rebuild.
         */
        fun setVehicles(vehicles: List<Vehicle>) {
            vehicleList = vehicles.toMutableList()
            notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * Toolbar elevation applied while content is scrolled below the top.
         */
        private const val DEFAULT_ELEVATION = 8

        fun newInstance() = DriveMainFragment()
    }
}
