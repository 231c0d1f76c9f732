/*
 * Shows the circle's members in a selectable list for removal. The view model loads the circle
 * once, and its flows then drive the screen. Each member list refreshes the adapter and the
 * selection flag, and the selection flag enables or disables the remove button. A removed count is
 * posted as a fragment result before the screen pops itself, and a dismiss event pops it with no
 * result.
 */
package com.alsaria.zap.circles.ui.removemembers

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.utils.argument
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Lets the circle owner pick members to remove (all but two at most); MyCircleFragment opens it
 * and reads the count removed from the "KEY_REMOVE_MEMBERS_SUCCESS" result.
 */
class CirclesRemoveMembersFragment : RemoveMembersHiltFragment(R.layout.fragment_circles_remove_members) {

    override val viewModel: RemoveMembersViewModel by viewModels()

    private var setelCircle: SetelCircle by argument()

    /**
     * Each member tap goes straight to the view model, which owns the selection; the adapter only
     * displays the rows it is given.
     */
    private val adapter = CirclesRemoveMembersAdapter { viewModel.onMemberClicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = ViewCompat.requireViewById<Button>(view, R.id.button_remove_members)
        ViewCompat.requireViewById<MaterialToolbar>(view, R.id.toolbar).setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.list_members).adapter = adapter
        button.setOnClickListener { viewModel.removeSelectedMembers() }
        // Only on first creation, so a recreated view does not load the circle into the view model
        // a second time.
        if (savedInstanceState == null) viewModel.loadCircle(setelCircle)

        val scope = viewLifecycleOwner.lifecycleScope
        viewModel.membersFlow.onEach {
            adapter.submitList(it)
            // The selection flag is re-evaluated after each new list, so the button state follows
            // the members that were just submitted.
            viewModel.refreshAnySelected()
        }.launchIn(scope)
        viewModel.anySelected.onEach { button.isEnabled = it }.launchIn(scope)
        // The bundle carries the count and the circle under two keys. The result is set before the
        // pop, so the listener registered under "KEY_REMOVE_MEMBERS_SUCCESS" receives it.
        viewModel.removedCount.onEach { count ->
            setFragmentResult(
                "KEY_REMOVE_MEMBERS_SUCCESS",
                bundleOf("KEY_REMOVE_MEMBERS_SUCCESS" to count, "KEY_SMART_PAY" to setelCircle),
            )
            parentFragmentManager.popBackStack()
        }.launchIn(scope)
        // Closes the screen without posting a result, so the opener sees no removal count.
        viewModel.dismissFlow.onEach { parentFragmentManager.popBackStack() }.launchIn(scope)
    }

    companion object {
        fun newInstance(setelCircle: SetelCircle): CirclesRemoveMembersFragment =
            CirclesRemoveMembersFragment().also { it.setelCircle = setelCircle }
    }
}
