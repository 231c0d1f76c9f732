/*
 * Binds layout two_text to eight child views under a ConstraintLayout root, six typed as TextView
 * and two as plain View. inflate builds the views from the layout and passes the root to bind,
 * which looks the eight ids up one after another and builds the binding only when all are found.
 * The first id not found ends bind with a NullPointerException naming it, so no field of a
 * returned binding is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/two_text.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class TwoTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    /**
     * Held as a plain View, so only View methods can be used on it without a cast.
     */
    @NonNull
    public final View infoCard;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textLearnMoreMessage;

    @NonNull
    public final TextView valueFirst;

    @NonNull
    public final TextView valueSecond;

    @NonNull
    public final TextView valueThird;

    private TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText, @NonNull View infoCard, @NonNull TextView secondText, @NonNull View separator, @NonNull TextView textLearnMoreMessage, @NonNull TextView valueFirst, @NonNull TextView valueSecond, @NonNull TextView valueThird) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.infoCard = infoCard;
        this.secondText = secondText;
        this.separator = separator;
        this.textLearnMoreMessage = textLearnMoreMessage;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.valueThird = valueThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a parent and stays detached; the
        // caller adds it where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; parent, when given, only shapes layout params. The root is
        // added below only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup sets id before searching, so breaking out leaves id on the first missing
        // view. For example, if value_second is absent, the six ids before it are found and the
        // message names value_second, even when value_third is missing too.
        missingId: {
            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.info_card;
            View infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.text_learn_more_message;
            TextView textLearnMoreMessage = ViewBindings.findChildViewById(rootView, id);
            if (textLearnMoreMessage == null) {
                break missingId;
            }

            id = R.id.value_first;
            TextView valueFirst = ViewBindings.findChildViewById(rootView, id);
            if (valueFirst == null) {
                break missingId;
            }

            id = R.id.value_second;
            TextView valueSecond = ViewBindings.findChildViewById(rootView, id);
            if (valueSecond == null) {
                break missingId;
            }

            id = R.id.value_third;
            TextView valueThird = ViewBindings.findChildViewById(rootView, id);
            if (valueThird == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new TwoTextBinding((ConstraintLayout) rootView, firstText, infoCard, secondText, separator, textLearnMoreMessage, valueFirst, valueSecond, valueThird);
        }
        // getResourceName turns the int id into its full name, of the form package:id/entry, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
