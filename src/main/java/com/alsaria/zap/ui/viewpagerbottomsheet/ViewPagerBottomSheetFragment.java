package com.alsaria.zap.ui.viewpagerbottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet fragment that shows its content in a {@link ViewPagerBottomSheetDialog}.
 */
public class ViewPagerBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * The dialog is built here so the sheet uses ViewPagerBottomSheetDialog with this fragment's
     * theme instead of the default bottom sheet dialog.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new ViewPagerBottomSheetDialog(getContext(), getTheme());
    }
}
