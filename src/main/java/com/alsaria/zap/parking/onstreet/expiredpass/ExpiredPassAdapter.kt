/*
 * Shows parking sessions as RecyclerView rows, each with the council logo and name, a start–end
 * date range and the vehicle plate. onCreateViewHolder inflates one binding per row.
 * onBindViewHolder passes the session at that position and the caller's click callback to
 * SessionViewHolder.bind, which fills the views. List updates are diffed through DIFF_CALLBACK.
 */
package com.alsaria.zap.parking.onstreet.expiredpass

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameImageTextBinding2
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.formatDate
import app.ui.DebouncedClickListener
import my.setel.client.model.parking.streetparking.ParkingUserSession

class ExpiredPassAdapter(
    private val onItemClick: (ParkingUserSession) -> Unit,
) : ListAdapter<ParkingUserSession, ExpiredPassAdapter.SessionViewHolder>(
    DIFF_CALLBACK,
) {

    class SessionViewHolder(
        private val binding: FrameImageTextBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            session: ParkingUserSession,
            onItemClick: (ParkingUserSession) -> Unit,
        ) {
            with(binding) {
                // Glide shows the small default image while the logo request is loading.
                Glide.with(secondImage)
                    .load(session.councilLogoUrl)
                    .fitCenter()
                    .placeholder(com.alsaria.zap.core.mono.R.drawable.ic_default_image_small)
                    .into(secondImage)
                secondText.text = session.councilName?.capitalizeWords()
                // Both dates use the same "dd MMM yyyy" pattern, and each fills one placeholder of
                // the format string.
                root.context.apply {
                    firstText.text = getString(
                        R.string.format_start_end_date,
                        session.startAt?.formatDate("dd MMM yyyy"),
                        session.endAt?.formatDate("dd MMM yyyy"),
                    )

                    thirdText.text = getString(
                        R.string.car_plate_number,
                        session.vehicleNumber,
                    )
                }

                // A fresh listener replaces the old one on every bind, so a recycled row reports
                // its current session rather than the one it showed before.
                firstImage.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onItemClick(session)
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SessionViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = FrameImageTextBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return SessionViewHolder(binding = binding)
    }

    override fun onBindViewHolder(
        holder: SessionViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    companion object {
        /**
         * Both checks use ParkingUserSession equality, so a session whose compared fields change
         * is treated as a different item and is removed and reinserted rather than updated in
         * place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ParkingUserSession>() {
            override fun areItemsTheSame(
                oldItem: ParkingUserSession,
                newItem: ParkingUserSession,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ParkingUserSession,
                newItem: ParkingUserSession,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
