/*
 * Shows a form as a RecyclerView list with three row kinds: text fields, add-photo prompts and
 * added-photo rows. getItemViewType maps each FormItem subtype to a layout id, onCreateViewHolder
 * inflates the matching binding for that id, and onBindViewHolder casts the item back and passes
 * it, with the constructor callbacks, to that holder's bind. Text edits go out through
 * onInputChanged after being written into the TextInput itself, while photo-row and sample-image
 * taps go out through the photo callbacks. The DiffUtil callback matches rows by key, so a new
 * list rebinds only rows whose contents differ.
 */
package com.alsaria.zap.badges.verification

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.alsaria.zap.R
import com.alsaria.zap.ui.view.SetelTextInputLayout
import app.ui.DebouncedClickListener
import ui.clearFocusAndHideKeyboard
import ui.loadImage
import app.ui.binding.IconTextBinding
import databinding.ItemRowBinding
import app.ui.binding.TextInputBinding
import app.ui.binding.TripleTextLinearBinding
import app.ui.state.AddPhoto
import app.ui.state.FormItem
import app.ui.state.PhotoAdded
import app.ui.state.TextInput

/**
 * The callbacks are held here for the adapter's life and handed to each holder on every bind;
 * holders keep no reference to the adapter.
 */
internal class ContentAdapter(
    private val onInputChanged: (TextInput) -> Unit,
    private val setCurrentFocusedInputKey: (String) -> Unit,
    private val onViewAttached: (String, EditText) -> Unit,
    private val hasNextAvailableInput: (SetelTextInputLayout) -> Boolean,
    private val onAttachPhotoClickListener: (FormItem) -> Unit,
    private val onSampleImageClicked: (String) -> Unit,
) : ListAdapter<FormItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Layout resource ids serve as view type ids, so onCreateViewHolder switches on the same
     * constants. Any other FormItem subtype throws IllegalStateException, so a new subtype needs a
     * branch here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is TextInput -> R.layout.text_input
            is AddPhoto -> R.layout.triple_text_linear
            is PhotoAdded -> R.layout.item_row
            else -> error("unknown type: $item")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast in each branch holds because the holder was created for this position's view
        // type. A holder of any other class falls through and is left unbound.
        when (holder) {
            is TextInputViewHolder -> {
                val element = (getItem(position) as TextInput)
                holder.bind(
                    element,
                    onInputChanged,
                    setCurrentFocusedInputKey,
                    onViewAttached,
                    hasNextAvailableInput,
                )
            }
            is AddPhotoViewHolder -> {
                val addPhoto = (getItem(position) as AddPhoto)
                holder.bind(addPhoto, onAttachPhotoClickListener, onSampleImageClicked)
            }
            is PhotoAddedViewHolder -> {
                val photoAdded = (getItem(position) as PhotoAdded)
                holder.bind(photoAdded, onAttachPhotoClickListener, onSampleImageClicked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Each binding inflates with attachToParent false because RecyclerView adds the row
            // view to the parent itself.
            R.layout.text_input ->
                TextInputViewHolder(
                    TextInputBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            R.layout.triple_text_linear ->
                AddPhotoViewHolder(
                    TripleTextLinearBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            R.layout.item_row ->
                PhotoAddedViewHolder(
                    ItemRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            else -> error("unknown viewType $viewType")
        }

    class TextInputViewHolder(
        private val binding: TextInputBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These keep the listeners added by the last bind, so a recycled holder can remove them
         * before adding new ones for the next item.
         */
        private var attachListener: View.OnAttachStateChangeListener? = null
        private var textWatcher: TextWatcher? = null

        fun bind(
            input: TextInput,
            onInputChanged: (TextInput) -> Unit,
            setCurrentFocusedInputKey: (String) -> Unit,
            onViewAttached: (String, EditText) -> Unit,
            hasNextAvailableInput: (SetelTextInputLayout) -> Boolean,
        ): TextInputEditText {
            val inputLayout = binding.inputLayout
            inputLayout.hint = input.name
            inputLayout.helperText = input.description
            inputLayout.placeholderText = input.hint

            val inputEditText = binding.inputEditText
            // The old watcher must go before setText below, or setText would fire it and write
            // this item's text into the previously bound TextInput.
            attachListener?.let { inputEditText.removeOnAttachStateChangeListener(it) }
            textWatcher?.let { inputEditText.removeTextChangedListener(it) }
            inputEditText.setText(input.value)
            // Puts the cursor after the last character, so a value of "abc" gives selection 3.
            inputEditText.text?.let { inputEditText.setSelection(it.length) }
            // This setter replaces any earlier focus listener, so unlike the attach listener and
            // watcher it needs no removal on rebind.
            inputEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    inputEditText.text?.let { inputEditText.setSelection(it.length) }
                    setCurrentFocusedInputKey(input.key)
                }
            }

            // Runs on every attach to a window, for example when the row scrolls back into view,
            // so the key-to-EditText pairing is sent again each time.
            inputEditText.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    onViewAttached(input.key, inputEditText)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    return
                }
            }.also { attachListener = it })

            inputEditText.addTextChangedListener(
                object : TextWatcher {
                    // The new text is stored by mutating the bound TextInput, and that same object
                    // is then reported, not a copy.
                    override fun afterTextChanged(s: Editable) {
                        input.value = s.toString()
                        onInputChanged(input)
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {}
                }.also { textWatcher = it },
            )
            // On the IME "next" action the focused key is cleared, and when hasNextAvailableInput
            // reports no later field the keyboard is hidden and focus dropped. Returning false
            // leaves the action unconsumed, so the framework's default next-focus handling still
            // runs.
            inputEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    setCurrentFocusedInputKey("")
                    if (!hasNextAvailableInput(inputLayout)) {
                        inputEditText.clearFocusAndHideKeyboard()
                    }
                }
                false
            }
            // onBindViewHolder ignores this return value.
            return inputEditText
        }
    }

    class AddPhotoViewHolder(
        private val binding: TripleTextLinearBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            addPhoto: AddPhoto,
            onAttachPhotoClickListener: (FormItem) -> Unit,
            onSampleImageClicked: (String) -> Unit,
        ): ImageView = with(binding) {
            thirdText.text = addPhoto.name
            // The subtitle is hidden only when description is null; an empty string still shows an
            // empty view.
            with(secondText) {
                isVisible = addPhoto.description != null
                text = addPhoto.description
            }
            firstText.setOnClickListener {
                onAttachPhotoClickListener(addPhoto)
            }
            // IconTextBinding is bound over this row's root to reach its label and icon views.
            IconTextBinding.bind(binding.root).let { iconText ->
                val textView = iconText.labelText
                val imageView = iconText.iconImage
                // The label hides only when both description and URL are null or blank. With a URL
                // but no description it stays visible with empty text.
                textView.isGone =
                    addPhoto.sampleImageDescription.isNullOrBlank() &&
                    addPhoto.sampleImageUrl.isNullOrBlank()
                textView.text = addPhoto.sampleImageDescription ?: ""
                // The image shows only for a non-blank URL, but loadImage is called in every case,
                // including with null.
                imageView.isVisible = !addPhoto.sampleImageUrl.isNullOrBlank()
                imageView.loadImage(addPhoto.sampleImageUrl)
                // A new debounced listener is set on each bind, replacing the previous one, so
                // taps within 800 ms of each other count once.
                imageView.setOnClickListener(
                    AddPhotoClickListener(
                        delayClickInterval = 800L,
                        onSampleImageClicked = onSampleImageClicked,
                        addPhoto,
                    ),
                )
                imageView
            }
        }

        /**
         * Each listener captures the item it was bound with, so after rebinding only the newest
         * listener is attached.
         */
        private class AddPhotoClickListener(
            delayClickInterval: Long,
            private val onSampleImageClicked: (String) -> Unit,
            private val addPhoto: AddPhoto,
        ) : DebouncedClickListener(delayClickInterval) {
            override fun onDebouncedClick(v: View) {
                // A null sample URL is sent as an empty string.
                onSampleImageClicked(addPhoto.sampleImageUrl ?: "")
            }
        }
    }

    class PhotoAddedViewHolder(
        private val binding: ItemRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            photoAdded: PhotoAdded,
            onAttachPhotoClickListener: (FormItem) -> Unit,
            onSampleImageClicked: (String) -> Unit,
        ): ImageView = with(binding) {
            // Same layout logic as AddPhotoViewHolder, but over ItemRowBinding, with the added
            // photo's bitmap shown as well.
            valueText.text = photoAdded.name
            with(subtitleText) {
                isVisible = photoAdded.description != null
                text = photoAdded.description
            }
            // The bitmap is set directly on each bind rather than through loadImage.
            iconImage.setImageBitmap(photoAdded.image)
            titleText.setOnClickListener {
                onAttachPhotoClickListener(photoAdded)
            }
            IconTextBinding.bind(binding.root).let { iconText ->
                val textView = iconText.labelText
                val imageView = iconText.iconImage
                // The label hides only when both sample description and URL are null or blank.
                textView.isGone =
                    photoAdded.sampleImageDescription.isNullOrBlank() &&
                    photoAdded.sampleImageUrl.isNullOrBlank()
                textView.text = photoAdded.sampleImageDescription ?: ""
                imageView.isVisible = !photoAdded.sampleImageUrl.isNullOrBlank()
                imageView.loadImage(photoAdded.sampleImageUrl)
                // Debounced at 800 ms like the add-photo row, replacing the listener from any
                // earlier bind.
                imageView.setOnClickListener(
                    PhotoAddedClickListener(
                        delayClickInterval = 800L,
                        onSampleImageClicked = onSampleImageClicked,
                        photoAdded,
                    ),
                )
                imageView
            }
        }

        private class PhotoAddedClickListener(
            delayClickInterval: Long,
            private val onSampleImageClicked: (String) -> Unit,
            private val photoAdded: PhotoAdded,
        ) : DebouncedClickListener(delayClickInterval) {
            override fun onDebouncedClick(v: View) {
                // A null sample URL is sent as an empty string.
                onSampleImageClicked(photoAdded.sampleImageUrl ?: "")
            }
        }
    }

    companion object {
        /**
         * Shared by every adapter instance; it is created once with the companion object.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<FormItem>() {
                override fun areItemsTheSame(oldItem: FormItem, newItem: FormItem): Boolean {
                    // Rows count as the same row by key alone, even when the subtype differs.
                    return oldItem.key == newItem.key
                }

                override fun areContentsTheSame(oldItem: FormItem, newItem: FormItem): Boolean {
                    // If a key's subtype changes, the else branch returns false, so the row is
                    // rebound. TextInput and AddPhoto use their equals; PhotoAdded compares listed
                    // fields one by one.
                    return when {
                        oldItem is TextInput && newItem is TextInput -> {
                            oldItem == newItem
                        }
                        oldItem is AddPhoto && newItem is AddPhoto -> {
                            oldItem == newItem
                        }
                        oldItem is PhotoAdded && newItem is PhotoAdded -> {
                            // Bitmap.sameAs compares dimensions, configuration and pixel data, so
                            // an equal image in a new Bitmap object does not force a rebind.
                            oldItem.key == newItem.key &&
                                oldItem.name == newItem.name &&
                                oldItem.description == newItem.description &&
                                oldItem.image.sameAs(newItem.image) &&
                                oldItem.sampleImageUrl == newItem.sampleImageUrl &&
                                oldItem.sampleImageDescription == newItem.sampleImageDescription
                        }
                        else -> false
                    }
                }
            }
    }
}
