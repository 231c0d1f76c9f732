/*
 * A MotionLayout that stores its current transition's start and end state IDs and its target
 * position when its state is saved, and reinstates them on restore. SaveState wraps the superclass
 * state and writes its fields to the Parcel in a fixed order, which createFromParcel reads back in
 * the same order.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

open class SavingMotionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : MotionLayout(context, attrs, defStyleAttr) {

    /**
     * A state that is not a SaveState is ignored entirely, including the superclass restore.
     */
    override fun onRestoreInstanceState(state: Parcelable?) =
        (state as? SaveState)?.let {
            super.onRestoreInstanceState(it.superState)
            // The transition is selected before setProgress, so the progress applies to the saved
            // start and end states.
            setTransition(it.startState, it.endState)
            setProgress(it.progress)
        } ?: Unit

    /**
     * Saves targetPosition, the position the layout is heading to, so an animation in progress
     * resumes at its goal.
     */
    override fun onSaveInstanceState(): Parcelable =
        SaveState(super.onSaveInstanceState(), startState, endState, targetPosition)

    /**
     * Holds the start/end state and progress of the MotionLayout.
     */
    private class SaveState : Parcelable {
        val superState: Parcelable?
        val startState: Int
        val endState: Int
        val progress: Float

        constructor(superState: Parcelable?, startState: Int, endState: Int, progress: Float) : super() {
            this.superState = superState
            this.startState = startState
            this.endState = endState
            this.progress = progress
        }

        override fun describeContents(): Int = 0

        // The write order must match the read order in createFromParcel.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superState, flags)
            dest.writeInt(startState)
            dest.writeInt(endState)
            dest.writeFloat(progress)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = SaveStateCreator()
        }

        /**
         * [Parcelable.Creator] for [SaveState].
         */
        class SaveStateCreator : Parcelable.Creator<SaveState> {

            override fun createFromParcel(parcel: Parcel): SaveState {
                return with(parcel) {
                    // Reads the fields in write order. SaveState's class loader is used to
                    // unparcel the nested superclass state.
                    SaveState(
                        superState = readParcelable(SaveState::class.java.classLoader),
                        startState = readInt(),
                        endState = readInt(),
                        progress = readFloat()
                    )
                }
            }

            /**
             * Required by Parcelable.Creator. It returns an array of nulls of the requested size.
             */
            override fun newArray(size: Int): Array<SaveState?> = arrayOfNulls(size)
        }
    }
}
