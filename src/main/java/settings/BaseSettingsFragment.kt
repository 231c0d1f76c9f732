/*
 * Base for settings screens: subclasses supply the menu items and handle taps, and the shared
 * adapter is filled with the visible items once the view is created.
 */
package settings

import android.os.Bundle
import android.view.View
import app.settings.VisibleItem
import com.alsaria.zap.settings.more.v2.adapter.SettingAdapter
import com.alsaria.zap.ui.fragment.BaseScreenFragment

abstract class BaseSettingsFragment(
    contentLayoutId: Int
) : BaseScreenFragment(contentLayoutId) {

    /**
     * The adapter sends each tap to onMenuItemSelected, which subclasses implement.
     */
    protected val adapter = SettingAdapter(::onMenuItemSelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenuItems()
    }

    protected open fun updateMenuItems() {
        // Hidden items are dropped here, so call this again after any visibility change to refresh
        // the list.
        adapter.submitList(getMenuItems().filter(VisibleItem::isVisible))
    }

    protected abstract fun getMenuItems(): ArrayList<VisibleItem>

    protected abstract fun onMenuItemSelected(menu: VisibleItem)

}
