/*
 * A FrameLayout that inflates a card with a title, description, more icon, divider, optional
 * container and a RecyclerView. Its property setters push values straight into the bound views,
 * and most of them recompute the RecyclerView's top margin. The init block runs the setters from
 * XML attributes in an order that matters for margins and padding. Skeleton mode hides the header
 * views and records their visibility, and the title setter and hideTitle put them back. Scroll
 * position is kept in two ways: in a caller-supplied map under a string key, saved on detach and
 * restored on attach, and through SavedState, restored once the list has been laid out.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.dpToPxFloat
import databinding.CardListBinding
import res.R
import ui.setMargins
import ui.startPulseAnimation

class ScrollableContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding: CardListBinding = CardListBinding.inflate(LayoutInflater.from(context), this, true)
    val recyclerView: RecyclerView
        get() = binding.recyclerView
    var description: String? = null
        set(value) {
            field = value
            with(field) {
                // A null or blank description hides the text view (GONE), which
                // updateRecyclerPadding then treats as absent.
                if (value == null || value.isBlank()) {
                    binding.textDescription.isVisible = false
                } else {
                    binding.textDescription.isVisible = true
                    binding.textDescription.text = value
                }
            }
            updateRecyclerPadding()
        }
    var moreIcon: Drawable? = null
        set(value) {
            field = value
            // A null value leaves whatever image was loaded before.
            value?.let { drawable ->
                Glide.with(context)
                    .load(drawable)
                    .into(binding.imageMore)
            }
        }
    var showDivider: Boolean = false
        set(value) {
            field = value
            // INVISIBLE keeps the divider's space in the layout, so toggling it does not shift the
            // content.
            binding.viewDivider.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }
    var showContainer: Boolean = false
        set(value) {
            field = value
            binding.viewContainer.visibility = if (value) View.VISIBLE else View.GONE

            // Container mode uses wider insets; the right padding is 28 dp when the smallest
            // screen width is below 350 dp, otherwise 24 dp.
            if (value) {
                binding.textTitle.setMargins(dpToPx(36), dpToPx(16), 0, 0)
                binding.textDescription.setMargins(dpToPx(36), 0, 0, 0)

                binding.viewSkeletonTitle.setMargins(dpToPx(36), dpToPx(16), 0, 0)

                binding.imageMore.setMargins(0, 0, dpToPx(20), 0)
                binding.recyclerView.setMargins(0, dpToPx(16), 0, dpToPx(16))
                // The bottom padding is reset to 0 here, so spaceBottom has to be set after
                // showContainer, as init does.
                binding.recyclerView.setPadding(dpToPx(36), 0, dpToPx(if (isSmallScreen()) 28 else 24), dpToPx(0))
            } else {
                binding.textTitle.setMargins(dpToPx(20), 0, 0, 0)
                binding.textDescription.setMargins(dpToPx(20), 0, 0, 0)

                binding.viewSkeletonTitle.setMargins(dpToPx(20), 0, 0, 0)

                binding.imageMore.setMargins(0, 0, dpToPx(4), 0)
                binding.recyclerView.setMargins(0, dpToPx(12), 0, 0)
                binding.recyclerView.setPadding(dpToPx(20), 0, dpToPx(20), dpToPx(0))
            }
        }

    private var moreVisible = false
    private var descriptionVisible = false

    /**
     * The initializer skips the setter; the setter keeps the current left, top and right padding
     * and changes only the bottom.
     */
    var spaceBottom: Int = dpToPx(0)
        set(value) {
            field = value
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, value)
        }

    var title: String = ""
        set(value) {
            field = value
            binding.textTitle.visibility = if (field.isBlank()) View.GONE else View.VISIBLE
            binding.textTitle.text = value
            // Ends skeleton mode if it is showing, so a title arriving after loading brings back
            // the header views.
            restoreViews()
            updateRecyclerPadding()
        }

    /**
     * Acts only while the skeleton is visible, restoring the description and more icon to the
     * visibility that showSkeleton recorded.
     */
    private fun restoreViews() {
        if (binding.viewSkeletonTitle.isVisible) {
            binding.viewSkeletonTitle.clearAnimation()
            binding.viewSkeletonTitle.isVisible = false
            binding.textDescription.visibility = if (descriptionVisible) View.VISIBLE else View.GONE
            binding.imageMore.visibility = if (moreVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * E.g. a 320 dp device counts as small, and a 360 dp device does not.
     */
    private fun isSmallScreen() = binding.root.resources.configuration.smallestScreenWidthDp < 350

    /**
     * Update recycler view top margin
     */
    private fun updateRecyclerPadding() {
        // The margin is 0 only when both title and description are GONE; an INVISIBLE one still
        // counts as shown and gives 12 dp.
        val value = dpToPx(if (binding.textTitle.isGone && binding.textDescription.isGone) 0 else 12)
        binding.recyclerView.setMargins(top = value)
    }

    /**
     * Hides the title (GONE), leaves skeleton mode and recomputes the list's top margin.
     */
    fun hideTitle() {
        binding.textTitle.isVisible = false
        restoreViews()
        updateRecyclerPadding()
    }

    /**
     * Store scroll state when the recycler view is re-attached/detached.
     *
     * [key] is used along with [scrollStates] to uniquely identify the view.
     */
    fun bindScrollStates(key: String?, scrollStates: MutableMap<String, Parcelable?>?) {
        stateKey = key
        this.scrollStates = scrollStates
        // The old listener is removed first so that only the current key writes to the map.
        scrollStateListener?.let { recyclerView.removeOnAttachStateChangeListener(it) }
        scrollStateListener = null
        // A null key or map leaves no listener, and saveScrollState and restoreScrollState then do
        // nothing.
        if (key != null && scrollStates != null) {
            // Each call replaces the listener added by the previous call.
            val listener = ScrollStateAttachListener(scrollStates, key, this@ScrollableContentLayout)
            scrollStateListener = listener
            recyclerView.addOnAttachStateChangeListener(listener)
        }
    }

    /**
     * Does nothing when there is no entry or the stored state is null; the restore is posted to
     * the view's queue instead of running inline.
     */
    fun restoreScrollState() {
        val key = stateKey
        val states = scrollStates
        if (key != null && states != null) {
            states[key]?.let { state ->
                recyclerView.post { restoreLayoutState(this, state) }
            }
        }
    }

    fun saveScrollState() {
        val key = stateKey
        val states = scrollStates
        if (key != null && states != null) {
            // Stores null when there is no layout manager, which overwrites any earlier entry for
            // this key.
            states[key] = recyclerView.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Set only by bindScrollStates; read by saveScrollState and restoreScrollState.
     */
    private var stateKey: String? = null
    private var scrollStates: MutableMap<String, Parcelable?>? = null
    private var scrollStateListener: ScrollStateAttachListener? = null

    /**
     * Title and description are set before showContainer, so its margins are applied last, and
     * spaceBottom comes after showContainer because that setter resets the bottom padding.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.ScrollableContentLayout).apply {
            title = getString(R.styleable.ScrollableContentLayout_title) ?: ""
            description = getString(R.styleable.ScrollableContentLayout_description)
            moreIcon = getDrawable(R.styleable.ScrollableContentLayout_more_icon)
                ?: ContextCompat.getDrawable(context, R.drawable.ic_question_24)
            showDivider = getBoolean(R.styleable.ScrollableContentLayout_show_divider, false)
            showContainer = getBoolean(R.styleable.ScrollableContentLayout_show_container, false)
            spaceBottom = getDimension(R.styleable.ScrollableContentLayout_space_bottom, dpToPxFloat(0f)).toInt()

            recycle()
        }
    }

    /**
     * Tied to the RecyclerView's attach state: detaching writes the layout manager state into the
     * map and attaching reads it back, so the scroll position survives the view leaving and
     * re-entering the window.
     */
    class ScrollStateAttachListener(
        private val scrollStates: MutableMap<String, Parcelable?>,
        private val key: String,
        private val layout: ScrollableContentLayout,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            scrollStates[key]?.let { layout.recyclerView.layoutManager?.onRestoreInstanceState(it) }
        }

        override fun onViewDetachedFromWindow(v: View) {
            scrollStates[key] = layout.recyclerView.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Holds the RecyclerView layout manager state next to the FrameLayout's own state; both are
     * written and read in the same order, layout manager first.
     */
    data class SavedState(
        val layoutManagerState: Parcelable? = null,
        val superState: Parcelable? = null,
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(layoutManagerState, flags)
            dest.writeParcelable(superState, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    parcel.readParcelable(SavedState::class.java.classLoader),
                )
            }

            override fun newArray(i: Int): Array<SavedState?> {
                return arrayOfNulls(i)
            }
        }

        companion object {
            /**
             * Exposed as a static field because the Android Parcelable framework looks up CREATOR
             * on the class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the SavedState built by onSaveInstanceState; any other Parcelable makes this
        // cast throw.
        val newState = state as SavedState
        super.onRestoreInstanceState(newState.superState)

        // Wait for the layout to be drawn before restoring the state
        val recycleView = recyclerView
        // Restoring waits until the list has a non-zero measured size, and then until the view's
        // lifecycle is resumed.
        val listener = ScrollRestoreListener(recycleView, newState)
        recycleView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(recyclerView.layoutManager?.onSaveInstanceState(), super.onSaveInstanceState())
    }

    /**
     * A null listener hides the more icon; otherwise the icon is shown and clicks pass through an
     * 800-delay ClickDebounceListener.
     */
    fun setOnMoreListener(clickListener: ((View) -> Unit)?) {
        clickListener?.let {
            with(binding.imageMore) {
                visibility = View.VISIBLE
                setOnClickListener(ClickDebounceListener(800) { clickListener(it) })
            }
        } ?: let {
            binding.imageMore.visibility = View.GONE
        }
    }

    /**
     * Records visibility before hiding anything; a second call while the skeleton shows would
     * record the hidden state, and restoreViews would keep the views hidden.
     */
    fun showSkeleton() {
        moreVisible = binding.imageMore.isVisible
        descriptionVisible = binding.textDescription.isVisible

        binding.textTitle.isVisible = false
        binding.textDescription.isVisible = false
        binding.imageMore.isVisible = false
        binding.viewSkeletonTitle.isVisible = true
        binding.viewSkeletonTitle.startPulseAnimation()
    }

    companion object {
        /**
         * Runs inside the runnable posted by restoreScrollState and does nothing when there is no
         * layout manager.
         */
        private fun restoreLayoutState(layout: ScrollableContentLayout, parcelable: Parcelable) {
            layout.recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
        }
    }
}
