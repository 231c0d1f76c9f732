package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a fixed list: every row inflates [layoutRes], and [bind] fills the row's view from its
 * item.
 */
class SimpleListAdapter<T>(
    private val items: List<T>,
    @LayoutRes private val layoutRes: Int,
    private val bind: (View, T) -> Unit,
) : RecyclerView.Adapter<SimpleListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bind(holder.itemView, items[position])
    }

    override fun getItemCount(): Int = items.size
}
