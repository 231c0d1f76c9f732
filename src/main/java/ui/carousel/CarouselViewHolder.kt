/*
 * Abstract base shared by carousel view holders, adding nothing beyond RecyclerView.ViewHolder.
 */
package ui.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal abstract class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view)
