/*
 * Shows one image in a bottom sheet dialog that is stretched to full height and opened expanded.
 * newInstance stores an optional URL and resource id as arguments, which are read lazily in
 * onViewCreated. A non-blank URL is loaded through loadImage with a Glide listener; otherwise the
 * resource is set directly. Both Glide callbacks wrap their UI work in launchWhenResumed. A sheet
 * callback switches the status bar colour whenever the sheet reaches or leaves the expanded state,
 * and a listener given by the caller runs after the base dismissal.
 */
package com.alsaria.zap.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import extensions.launchWhenResumed
import ui.loadImage
import app.ui.showSnackbarOnView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetFullScreenImageBinding
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding

class FullScreenImageBottomSheetDialogFragment : BottomSheetDialogFragment() {

  /**
   * Set by setOnDismissListener; while it is null, dismissal runs no extra callback.
   */
  private var onDismissListener: DialogInterface.OnDismissListener? = null
  private val binding: BottomSheetFullScreenImageBinding by viewBinding(BottomSheetFullScreenImageBinding::bind)
  /**
   * A missing or null URL becomes an empty string, which sends onViewCreated to the resource
   * branch.
   */
  private val imageUrl: String by lazyNone { requireArguments().getString(ARG_IMAGE_URL).orEmpty() }
  /**
   * getInt returns 0 when the key holds null, which is what newInstance stores for a null id.
   */
  private val imageResourceId: Int by lazyNone { requireArguments().getInt(ARG_IMAGE_RESOURCE_ID) }

  /**
   * Returns this so the call can be chained between newInstance and show.
   */
  fun setOnDismissListener(action: (dialogInterface: DialogInterface) -> Unit): FullScreenImageBottomSheetDialogFragment {
    onDismissListener = DialogInterface.OnDismissListener { action(it) }
    return this
  }

  /**
   * Posts to the main thread; if the fragment has no activity, no snackbar is shown.
   */
  private fun showErrorSnackbar() {
    activity?.runOnUiThread {
      binding.root.rootView.showSnackbarOnView(
        getString(R.string.error_396),
        SnackbarType.ERROR
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = BottomSheetFullScreenImageBinding.inflate(inflater, container, false).root

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    onDismissListener?.onDismiss(dialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
    // Blank covers the empty default, so only a URL with text in it starts a load.
    if (imageUrl.isNotBlank()) {
      binding.progressBar.isVisible = true
      binding.imageSample.loadImage(
        url = imageUrl,
        errorImageResourceId = imageResourceId.takeIf { it > 0 },
        listener = object : RequestListener<Drawable> {
          override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
          ): Boolean {
            launchWhenResumed {
              binding.imageSample.setImageDrawable(resource)
              binding.progressBar.isGone = true
            }
            // Returning true tells Glide the listener handled the result, so the drawable is set
            // here rather than by the target.
            return true
          }

          override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
          ): Boolean {
            launchWhenResumed {
              showErrorSnackbar()
              binding.progressBar.isGone = true
              CrashReporter.logMessage("Image url: $imageUrl")
              CrashReporter.logError("Failed to load image")
            }
            // Returning true likewise keeps Glide from passing the failure on to the target.
            return true
          }
        }
      )
    } else {
      // With no URL the resource id is shown directly, with no listener and no progress handling.
      binding.imageSample.setImageResource(imageResourceId)
    }
    // Make the sheet fill the screen and open it expanded
    dialog?.setOnShowListener { dialog ->
      (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { parentView ->
        parentView.updateLayoutParams<ViewGroup.LayoutParams> { height = ViewGroup.LayoutParams.MATCH_PARENT }
        BottomSheetBehavior.from(parentView).apply {
          state = BottomSheetBehavior.STATE_EXPANDED
          // Makes a downward drag skip the collapsed peek height and go straight to hidden.
          skipCollapsed = true
          addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
              // The light colour applies only while fully expanded; every other state, including
              // dragging and settling, uses black.
              if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                dialog.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.grey_50)
              } else {
                dialog.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
              }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
          })
        }
      }
    }
  }

  /**
   * Adds the fragment in a plain transaction; commit is asynchronous, so the dialog appears only
   * once the pending transaction runs.
   */
  override fun show(manager: FragmentManager, tag: String?) {
    manager.beginTransaction()
      .add(this, tag)
      .commit()
  }

  companion object {

    /**
     * Both arguments are optional; for example, passing only a resource id leaves the URL empty,
     * so that drawable is shown directly.
     */
    fun newInstance(imageUrl: String? = null, imageResourceId: Int? = null) =
      FullScreenImageBottomSheetDialogFragment().apply {
        arguments = bundleOf(
          ARG_IMAGE_URL to imageUrl,
          ARG_IMAGE_RESOURCE_ID to imageResourceId
        )
      }

    private const val ARG_IMAGE_URL = "arg_image_url"
    private const val ARG_IMAGE_RESOURCE_ID = "arg_image_resource_id"
  }
}
