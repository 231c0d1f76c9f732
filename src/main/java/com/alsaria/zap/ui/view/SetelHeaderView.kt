/*
 * Builds one of several app-bar layouts, chosen by HeaderType, from inflated view bindings and
 * configures it from XML attributes or setters. The constructor reads the attributes and calls
 * setHeaderType, which clears all children and bindings, inflates the layout for the type, then
 * reapplies the stored title, scroll behaviour and background. The nullable bindings are the
 * shared state: getters pick views from whichever binding exists, so setters act only on the
 * current layout and do nothing when their view is absent. Heights are written only when
 * autoHeight is on, and for a large title with CUSTOM_FADE an offset listener cross-fades the
 * large and collapsed titles.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import theme.resolveColor
import com.google.android.material.appbar.AppBarLayout
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import app.ui.binding.CollapsingToolbarBinding3
import app.ui.binding.SearchBarBinding
import app.ui.binding.TabLayoutBinding
import app.ui.binding.ToolbarHeaderBinding2
import app.ui.binding.ToolbarImageBinding
import kotlin.math.abs
import app.ui.ClickDebounceListener

class SetelHeaderView : AppBarLayout {

    /**
     * Bindings of the current layout; setHeaderType nulls all of them and each setup method fills
     * only those its type needs, e.g. TABS sets basicBinding and tabsBinding.
     */
    private var basicBinding: ToolbarImageBinding? = null
    private var collapsingBinding: ToolbarHeaderBinding2? = null
    private var largeTitleBinding: CollapsingToolbarBinding3? = null
    private var searchBinding: SearchBarBinding? = null
    private var tabsBinding: TabLayoutBinding? = null

    /**
     * Color resource for tinting the search view and its inner text field; kept so rebuilding a
     * SEARCH header reuses it.
     */
    private var searchBackgroundRes = R.color.header_background

    /**
     * When false, applyHeight does nothing and the layout keeps its own height.
     */
    private var autoHeight = false
    /**
     * -1 means no resource was set, so setHeaderType falls back to the theme's windowBackground
     * color.
     */
    private var backgroundRes: Int = -1
    private var headerType: HeaderType = HeaderType.BASIC
    /**
     * Stored after resolveScrollBehaviour for the header type current at that moment;
     * setHeaderType does not re-resolve it, and setupSearch may overwrite it with PIN.
     */
    private var scrollBehaviour: HeaderScrollBehaviour = HeaderScrollBehaviour.PIN
    /**
     * Kept so setHeaderType can reapply the title after rebuilding the children.
     */
    private var title = ""
    /**
     * Assigned at the end of the constructor; registered only while the header is LARGE_TITLE with
     * CUSTOM_FADE.
     */
    private val offsetListener: AppBarLayout.OnOffsetChangedListener

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyle: Int = 0,
    ) : super(context, attrs, defStyle) {
        // Gives the view a thin outline along its bottom edge, from which the lift-on-scroll
        // elevation draws its shadow.
        outlineProvider = HeaderOutlineProvider()
        isLiftOnScroll = true

        // Retrieve values from xml
        val arr = context.obtainStyledAttributes(attrs, R.styleable.SetelHeaderView)

        // Missing attributes keep the defaults: -1 background, no auto height, the existing title
        // and the first enum values.
        backgroundRes = arr.getResourceId(R.styleable.SetelHeaderView_backgroundRes, -1)
        autoHeight = arr.getBoolean(R.styleable.SetelHeaderView_autoHeight, false)
        arr.getString(R.styleable.SetelHeaderView_headerTitle)?.let { title = it }
        // Attribute ints are used as enum ordinals, so a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        headerType = HeaderType.values()[arr.getInt(R.styleable.SetelHeaderView_headerType, 0)]
        // Resolved against the type, so e.g. a TABS header given COLLAPSE in XML ends up PIN.
        scrollBehaviour = HeaderScrollBehaviour.values()[arr.getInt(R.styleable.SetelHeaderView_scrollBehaviour, 0)]
            .resolveScrollBehaviour(headerType)

        // Apply values
        setHeaderType(headerType)
        // Runs after setHeaderType because it acts on the toolbar views that call inflates; the
        // default index 1 selects the second NavigationType constant.
        setNavigationType(NavigationType.values()[arr.getInt(R.styleable.SetelHeaderView_backAction, 1)])

        // The icon button is shown only when a drawable is given; its tint is the iconButtonTint
        // color, or the theme's headerIconTint when that attribute is missing or transparent.
        arr.getDrawable(R.styleable.SetelHeaderView_iconButtonDrawable)?.let {
            setIconButtonDrawable(it)
            setIconButtonEnabled(true)

            // TRANSPARENT doubles as the unset marker, so a fully transparent tint cannot be
            // requested here.
            val iconColor = arr.getColor(
                R.styleable.SetelHeaderView_iconButtonTint,
                Color.TRANSPARENT,
            ).takeIf { it != Color.TRANSPARENT }
            getButtonIcon()?.let { buttonIcon ->
                ImageViewCompat.setImageTintList(
                    buttonIcon,
                    ColorStateList.valueOf(iconColor ?: buttonIcon.resolveColor(R.attr.headerIconTint)),
                )
            }
        }

        arr.getString(R.styleable.SetelHeaderView_iconButtonText)?.let {
            setTextButtonText(it)
            setTextButtonEnabled(true)
        }

        arr.getColorStateList(R.styleable.SetelHeaderView_iconButtonTextColor)?.let {
            setTextButtonColor(it)
        }

        arr.getDrawable(R.styleable.SetelHeaderView_headerIcon)?.let {
            getToolbar()?.navigationIcon = it
        }

        // The same iconButtonTint attribute also tints the navigation icon, but only when
        // explicitly set.
        arr.getColor(R.styleable.SetelHeaderView_iconButtonTint, Color.TRANSPARENT)
            .takeIf { it != Color.TRANSPARENT }?.let {
                getToolbar()?.setNavigationIconTint(it)
            }

        // Only the basic toolbar is centered; layouts without basicBinding ignore this attribute.
        basicBinding?.toolbar?.setTitleCentered(arr.getBoolean(R.styleable.SetelHeaderView_titleCentered, false))

        // Must follow the last attribute read, since a recycled TypedArray cannot be used again.
        arr.recycle()

        // Fades the large title out and the collapsed title in while scrolling
        offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val invertInset =
                (appBarLayout.totalScrollRange.toFloat() - resources.getDimensionPixelSize(R.dimen.header_min_height))
            // verticalOffset is 0 when fully expanded and grows negative while collapsing, so
            // alpha falls linearly over the scroll range minus the collapsed height; e.g. with
            // range 300 and min height 56, offset -122 gives 1 - 122/244 = 0.5 and -244 gives 0.
            largeTitleBinding?.titleText?.alpha = 1 - abs(verticalOffset / invertInset)

            // Past the full fade the alpha goes below zero, which also counts as hidden, and the
            // title is then taken out of layout.
            if ((largeTitleBinding?.titleText?.alpha ?: 1f) <= 0f) {
                largeTitleBinding?.titleText?.visibility = View.GONE
                // The 100 ms fade-in starts only from exactly 0, so repeated offset callbacks
                // during the animation do not restart it.
                if (collapsingBinding?.subtitleText?.alpha == 0f) {
                    collapsingBinding?.subtitleText?.animate()?.alpha(1f)?.setDuration(100)
                }
            } else {
                largeTitleBinding?.titleText?.visibility = View.VISIBLE
                // While the large title is visible, the collapsed subtitle is snapped back to
                // hidden, ready to fade in again.
                if (collapsingBinding?.subtitleText?.alpha != 0f) {
                    collapsingBinding?.subtitleText?.alpha = 0f
                }
            }
        }
        // setHeaderType above ran before offsetListener was assigned, so the CUSTOM_FADE
        // registration for the XML-configured header is made here.
        if (headerType == HeaderType.LARGE_TITLE && scrollBehaviour == HeaderScrollBehaviour.CUSTOM_FADE) {
            addOnOffsetChangedListener(offsetListener)
        }
    }

    /**
     * Returns the icon button view.
     */
    fun getButtonIcon() = basicBinding?.logoView ?: collapsingBinding?.logoImage

    /**
     * Returns the text button view.
     */
    fun getButtonText() = basicBinding?.titleView ?: collapsingBinding?.titleText

    /**
     * Returns the Toolbar children.
     */
    fun getToolbar() = basicBinding?.toolbar ?: collapsingBinding?.toolbar

    /**
     * Returns the SearchView children.
     */
    fun getSearchView() = searchBinding?.searchView

    /**
     * Returns the TabLayout children.
     */
    fun getTabLayout() = tabsBinding?.tabs

    /**
     * Enables or disables applying the computed header height.
     * @param enable True -> header height is set from its content.
     */
    fun setAutoHeight(enable: Boolean) {
        // Affects only later applyHeight calls; the current height is not recomputed.
        autoHeight = enable
    }

    /**
     * Set the ToolbarHeader background with the given resource.
     * @param resid Background resource, also applied to the toolbar.
     */
    override fun setBackgroundResource(@DrawableRes resid: Int) {
        // Remembered so setHeaderType reapplies it after a rebuild; the toolbar of the current
        // layout gets the same background.
        backgroundRes = resid
        super.setBackgroundResource(resid)
        getToolbar()?.setBackgroundResource(resid)
    }

    /**
     * Set the ToolbarHeader scroll behavior type.
     * @param headerScrollBehaviour Matching [HeaderScrollBehaviour] value.
     */
    fun setHeaderScrollBehaviour(headerScrollBehaviour: HeaderScrollBehaviour) {
        // Compared against the requested value before resolving, so any differing request rebuilds
        // the header, e.g. asking COLLAPSE on a PIN TABS header rebuilds it although the result is
        // still PIN.
        val difType = scrollBehaviour != headerScrollBehaviour
        scrollBehaviour = headerScrollBehaviour.resolveScrollBehaviour(headerType)
        if (difType) setHeaderType(headerType)
    }

    /**
     * Set the ToolbarHeader title with text content.
     * @param title Change header title to [title].
     */
    fun setHeaderTitle(title: String) {
        // Stored so a later setHeaderType reapplies it.
        this.title = title

        // Change title if type is LARGE_TITLE
        if (headerType == HeaderType.LARGE_TITLE) {
            // lineCount only means something once text has been laid out, so the height is
            // measured now only when a layout has completed and none is pending; otherwise it
            // waits for the next layout.
            if (isLaidOut && !isLayoutRequested) {
                largeTitleBinding?.titleText?.text = title
                collapsingBinding?.subtitleText?.text = title

                // Height is the large title's text height plus the collapsed header height, e.g. 2
                // lines of 40px with a 150px minimum give 230px; it is written only when
                // autoHeight is on.
                largeTitleBinding?.titleText?.lineCount?.times(largeTitleBinding?.titleText?.lineHeight ?: 0)?.let {
                    applyHeight(it + resources.getDimensionPixelSize(R.dimen.header_min_height))
                }
            } else {
                addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // One-shot: removes itself so later layouts do not reset the text and
                            // height again.
                            view.removeOnLayoutChangeListener(this)
                            largeTitleBinding?.titleText?.text = title
                            collapsingBinding?.subtitleText?.text = title
                            largeTitleBinding?.titleText?.lineCount?.times(largeTitleBinding?.titleText?.lineHeight ?: 0)
                                ?.let {
                                    applyHeight(
                                        it + resources.getDimensionPixelSize(R.dimen.header_min_height),
                                    )
                                }
                        }
                    },
                )
            }

            // Change Toolbar title if scroll behaviour is PIN
            if (scrollBehaviour == HeaderScrollBehaviour.PIN) {
                // With PIN the collapsing toolbar draws the title itself, so its own title is set
                // as well.
                largeTitleBinding?.collapsingToolbar?.title = title
            }
        } else if (headerType == HeaderType.SEARCH && scrollBehaviour == HeaderScrollBehaviour.COLLAPSE) {
            // The collapsing search layout shows its title through the subtitle at full alpha,
            // since no offset listener fades it in.
            collapsingBinding?.subtitleText?.apply {
                this.text = title
                alpha = 1f
            }
        } else {
            // All remaining cases, including TABS and pinned SEARCH, use the basic toolbar's
            // title; nothing is shown when there is no basic toolbar.
            basicBinding?.toolbar?.title = title
        }
    }

    /**
     * Set the ToolbarHeader type.
     * @param headerType Matching [HeaderType] value.
     */
    fun setHeaderType(headerType: HeaderType) {
        // Clear previous items
        removeAllViews()

        // Clear bindings
        largeTitleBinding = null
        // Every binding is nulled along with the removed views, so getters never return views from
        // the old layout.
        basicBinding = null
        collapsingBinding = null
        tabsBinding = null
        searchBinding = null

        // Change type
        this.headerType = headerType

        // Bind binding by type
        when (headerType) {
            // Each setup inflates its bindings and may set a height; the steps below rely on them,
            // and setupSearch can change scrollBehaviour before applyScrollBehaviour reads it.
            HeaderType.LARGE_TITLE -> setupLargeTitle()
            HeaderType.TABS -> setupTabs()
            HeaderType.SEARCH -> setupSearch()
            else -> setupBasicHeader()
        }

        // Apply title
        setHeaderTitle(title)

        // Apply behaviour for scroll
        applyScrollBehaviour()

        // Apply background
        if (backgroundRes == -1) setBackgroundColor(resolveColor(android.R.attr.windowBackground))
        else setBackgroundResource(backgroundRes)
    }

    /**
     * Set icon button click action.
     * @param action within a method(@param view) it does something.
     */
    fun setIconButtonClickListener(action: (view: View) -> Unit) {
        // Bound to the view that exists now; after setHeaderType rebuilds the layout, listeners,
        // icons and texts set through these methods must be set again.
        getButtonIcon()?.setOnClickListener(ClickDebounceListener(800L, action))
    }

    /**
     * Set icon for the button.
     * @param drawable Icon drawable for the button.
     */
    fun setIconButtonDrawable(drawable: Drawable) {
        getButtonIcon()?.setImageDrawable(drawable)
    }

    /**
     * Set button visibility.
     */
    fun setIconButtonEnabled(enable: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button frees its space.
        getButtonIcon()?.visibility = when (enable) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Set navigation icon.
     * @param resId is any icon parsed to a drawable.
     */
    fun setNavigationIcon(@DrawableRes resId: Int) {
        getToolbar()?.setNavigationIcon(resId)
    }

    /**
     * Set navigation onClick action.
     * @param action within a method(@param view) it does something.
     */
    fun setNavigationOnClickListener(action: (view: View) -> Unit) {
        getToolbar()?.setNavigationOnClickListener { action(it) }
    }

    /**
     * Set [NavigationType] to the Toolbar.
     * @param navigationType Matching [NavigationType] value.
     */
    fun setNavigationType(navigationType: NavigationType) {
        // Changes both possible toolbars; an absent binding is skipped, and only the current
        // layout is affected.
        when (navigationType) {
            NavigationType.NONE -> {
                basicBinding?.toolbar?.navigationIcon = null
                collapsingBinding?.toolbar?.navigationIcon = null
            }
            NavigationType.DISMISS -> {
                basicBinding?.toolbar?.setNavigationIcon(R.drawable.ic_navigation_dismiss_24)
                collapsingBinding?.toolbar?.setNavigationIcon(R.drawable.ic_navigation_dismiss_24)
            }
            NavigationType.BACK -> {
                basicBinding?.toolbar?.setNavigationIcon(R.drawable.ic_navigation_back_24)
                collapsingBinding?.toolbar?.setNavigationIcon(R.drawable.ic_navigation_back_24)
            }
            NavigationType.CLOSE -> {
                basicBinding?.toolbar?.setNavigationIcon(R.drawable.ic_navigation_close_24)
                collapsingBinding?.toolbar?.setNavigationIcon(R.drawable.ic_navigation_close_24)
            }
        }
    }

    /**
     * Set search view background tint.
     * @param resId Color resource used as the search view tint.
     */
    fun setSearchBackgroundResource(resId: Int) {
        // Stored so setupSearch tints the inner text field with it on the next rebuild; here only
        // the SearchView itself is tinted, and nothing happens without a search bar.
        searchBackgroundRes = resId
        searchBinding
            ?.searchView
            ?.let {
                ViewCompat.setBackgroundTintList(
                    it,
                    ContextCompat.getColorStateList(context, searchBackgroundRes),
                )
            }
    }

    /**
     * Set button behaviour that contains a TextView.
     * @param action within a method(@param view) it does something.
     */
    fun setTextButtonClickListener(action: (view: View) -> Unit) {
        getButtonText()?.setOnClickListener(ClickDebounceListener(800L, action))
    }

    /**
     * Set button visibility.
     */
    fun setTextButtonEnabled(enable: Boolean) {
        getButtonText()?.visibility = when (enable) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Set TextView content for the text button.
     * @param text Change button text to [text].
     */
    fun setTextButtonText(text: String) {
        getButtonText()?.text = text
    }

    /**
     * Private; used only for the constructor's iconButtonTextColor attribute.
     */
    private fun setTextButtonColor(colorStateList: ColorStateList) {
        getButtonText()?.setTextColor(colorStateList)
    }

    /**
     * Only LARGE_TITLE rearranges the collapsing container's content; other types keep the layout
     * from their setup method, with the offset listener left removed.
     */
    private fun applyScrollBehaviour() {
        // Only on CUSTOM_FADE scrollBehaviour we want to track the offset
        removeOnOffsetChangedListener(offsetListener)
        if (headerType == HeaderType.LARGE_TITLE) {
            when (scrollBehaviour) {
                // Basic toolbar in the collapsing container; the container draws its own title and
                // the large text view is INVISIBLE, keeping its space.
                HeaderScrollBehaviour.PIN -> {
                    inflateBasicInCollapsing()
                    largeTitleBinding?.collapsingToolbar?.isTitleEnabled = true
                    largeTitleBinding?.titleText?.visibility = View.INVISIBLE
                }
                // Header layout with the subtitle in the container, with the offset listener
                // driving the cross-fade.
                HeaderScrollBehaviour.CUSTOM_FADE -> {
                    inflateHeaderInCollapsing()
                    addOnOffsetChangedListener(offsetListener)
                }
                // Basic toolbar in the container with the container's title off and the large text
                // view shown instead.
                HeaderScrollBehaviour.COLLAPSE -> {
                    inflateBasicInCollapsing()
                    largeTitleBinding?.collapsingToolbar?.isTitleEnabled = false
                    largeTitleBinding?.titleText?.visibility =
                        if (headerType == HeaderType.SEARCH) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Requires largeTitleBinding, or the !! below throws; it is called only from
     * applyScrollBehaviour's LARGE_TITLE branch after setupLargeTitle inflated it.
     */
    private fun inflateHeaderInCollapsing() {
        largeTitleBinding?.collapsingToolbar?.isTitleEnabled = false
        // Drops any child with id toolbar_container before inflating the replacement, and
        // basicBinding is cleared so getters return views from the new layout only.
        largeTitleBinding?.collapsingToolbar?.removeView(findViewById(R.id.toolbar_container))
        basicBinding = null

        collapsingBinding = ToolbarHeaderBinding2.inflate(
            LayoutInflater.from(context),
            largeTitleBinding!!.collapsingToolbar,
            true,
        )
    }

    /**
     * Same as inflateHeaderInCollapsing but with the basic toolbar layout, and with the same
     * largeTitleBinding precondition.
     */
    private fun inflateBasicInCollapsing() {
        largeTitleBinding?.collapsingToolbar?.removeView(findViewById(R.id.toolbar_container))
        collapsingBinding = null

        basicBinding = ToolbarImageBinding.inflate(
            LayoutInflater.from(context),
            largeTitleBinding!!.collapsingToolbar,
            true,
        )
    }

    private fun setupBasicHeader() {
        basicBinding = ToolbarImageBinding.inflate(LayoutInflater.from(context), this, true)
        // Minimum height is always header_min_height here; the full height is set to match only
        // when autoHeight is on.
        minimumHeight = resources.getDimensionPixelSize(R.dimen.header_min_height)
        applyHeight(resources.getDimensionPixelSize(R.dimen.header_min_height))
    }

    /**
     * No height is applied here; for LARGE_TITLE it comes from setHeaderTitle measuring the title
     * text.
     */
    private fun setupLargeTitle() {
        largeTitleBinding = CollapsingToolbarBinding3.inflate(LayoutInflater.from(context), this, true)
        largeTitleBinding?.collapsingToolbar?.setExpandedTitleTypeface(
            ResourcesCompat.getFont(context, R.font.jakarta),
        )
        largeTitleBinding?.collapsingToolbar?.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(context, R.font.jakarta),
        )
        minimumHeight = resources.getDimensionPixelSize(R.dimen.header_tabs_min_height)
    }

    private fun setupSearch() {
        when (scrollBehaviour) {
            // COLLAPSE nests the header toolbar in the collapsing container and puts the search
            // bar in its contentFrame.
            HeaderScrollBehaviour.COLLAPSE -> {
                largeTitleBinding = CollapsingToolbarBinding3.inflate(LayoutInflater.from(context), this, true)
                largeTitleBinding?.collapsingToolbar?.setExpandedTitleTypeface(
                    ResourcesCompat.getFont(context, R.font.jakarta),
                )
                largeTitleBinding?.collapsingToolbar?.setCollapsedTitleTypeface(
                    ResourcesCompat.getFont(context, R.font.jakarta),
                )
                collapsingBinding = ToolbarHeaderBinding2.inflate(
                    LayoutInflater.from(context),
                    largeTitleBinding!!.collapsingToolbar,
                    true,
                )
                collapsingBinding!!.subtitleText.alpha = 1f
                searchBinding = SearchBarBinding.inflate(LayoutInflater.from(context), largeTitleBinding!!.contentFrame, true)
            }
            else -> {
                // Any other behaviour is forced to PIN and stored, and the toolbar and search bar
                // are stacked directly in this view.
                scrollBehaviour = HeaderScrollBehaviour.PIN
                basicBinding = ToolbarImageBinding.inflate(LayoutInflater.from(context), this, true)
                searchBinding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true)
            }
        }
        // Header height plus 56dp, e.g. 150px + 168px gives 318px.
        applyHeight(
            resources.getDimensionPixelSize(R.dimen.header_min_height) + 56.dpToPx(),
        )

        // Inner text field of the platform SearchView
        val searchTextId = resources.getIdentifier("android:id/search_src_text", null, null)
        // Finds the platform SearchView's inner text field by its resource name; the unchecked
        // cast throws if the search bar or that field is missing.
        val searchText = searchBinding?.searchView?.findViewById<View>(searchTextId) as TextView

        searchText.typeface = ResourcesCompat.getFont(searchText.context, R.font.jakarta_medium)
        TextViewCompat.setTextAppearance(searchText, R.style.SearchTextAppearance)
        ViewCompat.setBackgroundTintList(
            searchText,
            ContextCompat.getColorStateList(searchText.context, searchBackgroundRes),
        )
        // Colors are set after the text appearance so they take precedence over any colors in that
        // style.
        searchText.setTextColor(resolveColor(R.attr.headerTextColor))
        searchText.setHintTextColor(
            ResourcesCompat.getColor(searchText.resources, R.color.text_tertiary, null),
        )
    }

    private fun setupTabs() {
        basicBinding = ToolbarImageBinding.inflate(LayoutInflater.from(context), this, true)
        tabsBinding = TabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        val basicHeaderHeight = resources.getDimensionPixelSize(R.dimen.header_min_height)
        // The tabs row height is added to the toolbar height, e.g. 150px + 138px gives 288px.
        val tabsHeight = 46.dpToPx()

        applyHeight(basicHeaderHeight + tabsHeight)
    }

    /**
     * Sets view height when [autoHeight] is enabled, waiting for the view to be attached if needed.
     */
    private fun applyHeight(height: Int) {
        // No-op unless autoHeight is on; heights computed while it is off are dropped, not saved.
        if (autoHeight) {
            // When attached, the height is written at once, throwing if there are no layout
            // params; when detached, each call queues its own HeightOnAttachListener that writes
            // the height on attach.
            if (isAttachedToWindow) {
                layoutParams
                    ?: throw NullPointerException(
                        "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams",
                    )

                // Change header height - synchronous
                layoutParams.height = height
                // Reassigning the params makes the view request a new layout.
                layoutParams = layoutParams
            } else {
                addOnAttachStateChangeListener(HeightOnAttachListener(this, this, height))
            }
        }
    }

    /**
     * Clamps a requested behaviour to what the type supports: TABS and BASIC always pin, SEARCH
     * allows only COLLAPSE or PIN, other types keep the request; e.g. SEARCH with CUSTOM_FADE
     * becomes PIN.
     */
    private fun HeaderScrollBehaviour.resolveScrollBehaviour(type: HeaderType) =
        when (type) {
            HeaderType.TABS -> HeaderScrollBehaviour.PIN
            HeaderType.SEARCH -> when (this) {
                HeaderScrollBehaviour.COLLAPSE -> HeaderScrollBehaviour.COLLAPSE
                else -> HeaderScrollBehaviour.PIN
            }
            HeaderType.BASIC -> HeaderScrollBehaviour.PIN
            else -> this
        }

    /**
     * The outline is a 10px strip along the bottom edge, 10px wider than the view on each side;
     * e.g. a 1080x168 header gives the rect (-10, 158, 1090, 168).
     */
    private inner class HeaderOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view != null && outline != null) {
                outline.setRect(
                    -10,
                    this@SetelHeaderView.height - 10,
                    this@SetelHeaderView.width + 10,
                    this@SetelHeaderView.height,
                )
            }
        }
    }
}
