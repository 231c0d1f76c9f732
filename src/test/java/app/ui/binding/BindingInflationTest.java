package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alsaria.zap.R;
import com.alsaria.zap.databinding.FragmentExpiringTransactionDetailBinding;
import com.alsaria.zap.databinding.FragmentKycDocumentScanErrorBinding;
import com.alsaria.zap.databinding.FragmentSelectOutletBinding;
import com.alsaria.zap.databinding.FragmentStationDetailsBinding;
import com.alsaria.zap.db.model.PaymentMethod;
import com.alsaria.zap.payments.topup.TopupPaymentMethod;
import com.alsaria.zap.payments.topup.TopupSource;
import com.alsaria.zap.ui.view.ActionBarItemView;
import com.alsaria.zap.ui.view.ActionBarState;
import com.alsaria.zap.ui.view.TopupMethodView;

import databinding.FragmentInboxTabBinding;
import databinding.ItemCheckableBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Layouts inflate under the app's theme through their binding classes, which find every view that
 * they look up, of the type that they cast to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflationTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap));

    @Test
    public void bindingsFindTheirViews() {
        ActionCardBinding card = ActionCardBinding.bind(inflater.inflate(R.layout.action_card, null));
        assertEquals(R.id.action_button, card.actionButton.getId());

        CheckableCardBinding checkable = CheckableCardBinding.inflate(inflater, null, false);
        assertSame(checkable.getRoot(), checkable.cardView);
        assertSame(checkable.getRoot(), checkable.checkBox.getParent());

        ToolbarListBinding5 list = ToolbarListBinding5.inflate(inflater, null, false);
        assertSame(list.getRoot(), list.toolbar.getParent());

        FragmentKycDocumentScanErrorBinding scanError = FragmentKycDocumentScanErrorBinding.inflate(inflater);
        assertSame(scanError.getRoot(), scanError.primaryButton.getParent());

        // the card row's root is checkable, so it has a layout of its own beside item_checkable
        ItemCheckableBinding cardRow = ItemCheckableBinding.inflate(inflater);
        assertSame(cardRow.getRoot(), cardRow.checkBox.getParent());

        // the payment card reads its styleable attributes while it inflates
        PaymentCardBinding payment = PaymentCardBinding.bind(inflater.inflate(R.layout.payment_card, null));
        assertSame(payment.cardsLayout.getParent(), payment.cardLayout.getParent());

        // an included layout binds through its own binding class
        FragmentStationDetailsBinding station = FragmentStationDetailsBinding.inflate(inflater);
        assertSame(station.layoutFacilities.getRoot(), station.layoutFacilities.recyclerView.getParent());
    }

    /** A fragment inflates the layout that the code names and binds it with its binding class. */
    @Test
    public void fragmentLayoutsHoldTheViewsOfTheirBindings() {
        FragmentExpiringTransactionDetailBinding detail =
                FragmentExpiringTransactionDetailBinding.bind(inflater.inflate(R.layout.details_screen, null));
        assertSame(detail.getRoot(), detail.amountText.getParent());

        // fragment_qhs_select_outlet is an alias of the binding's own layout
        FragmentSelectOutletBinding outlet =
                FragmentSelectOutletBinding.bind(inflater.inflate(R.layout.fragment_qhs_select_outlet, null));
        assertSame(outlet.getRoot(), outlet.recyclerView.getParent());

        // the inbox tab binds the layout that its binding inflates
        FragmentInboxTabBinding inbox =
                FragmentInboxTabBinding.bind(inflater.inflate(R.layout.fragment_inbox_tab, null));
        assertSame(inbox.getRoot(), inbox.frameLayout.getParent());

        // fragment_welcome_pager is an alias of the first commit's lottie_status3
        LottieStatusBinding3 welcome =
                LottieStatusBinding3.bind(inflater.inflate(R.layout.fragment_welcome_pager, null));
        assertSame(welcome.getRoot(), welcome.messageView.getParent());
    }

    @Test
    public void inflatingIntoAParentAttachesTheRoot() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        CheckableCardBinding checkable = CheckableCardBinding.inflate(inflater, parent, true);
        assertSame(parent, checkable.getRoot().getParent());
    }

    /** A custom view finds the rows that it toggles in its binding's layout. */
    @Test
    public void actionBarItemViewShowsTheRowsOfItsState() {
        ActionBarItemView item = new ActionBarItemView(inflater.getContext());
        item.setActionBarState(ActionBarState.ERROR);
        GuidelineListBinding rows = GuidelineListBinding.bind(item.getChildAt(0));
        assertEquals(View.VISIBLE, rows.layoutError.getVisibility());
        assertEquals(View.GONE, rows.layoutTop.getVisibility());
    }

    /** A bank method without bank details falls back to the unselected row of its binding. */
    @Test
    public void topupMethodViewShowsTheSelectRowForABankWithoutDetails() {
        TopupMethodView method = new TopupMethodView(inflater.getContext());
        method.bindTopupMethod(new TopupPaymentMethod.Bank(false, false, null, ""), TopupSource.DEFAULT,
                false, null, false);
        CheckableItemBinding rows = CheckableItemBinding.bind(method.getChildAt(0));
        assertFalse(method.isTopupMethodSelected());
        assertEquals(View.VISIBLE, rows.layoutSelectTopupMethod.getVisibility());
        assertEquals(View.GONE, rows.layoutSelectedTopupMethod.getVisibility());
    }

    /** A verified card with no disclaimer shows neither a status caption nor an info line. */
    @Test
    public void topupMethodViewShowsNoStatusOrInfoForAVerifiedCard() {
        TopupMethodView method = new TopupMethodView(inflater.getContext());
        method.bindTopupMethod(new TopupPaymentMethod.Card(new PaymentMethod(), false, false, true),
                TopupSource.DEFAULT, false, null, false);
        CheckableItemBinding rows = CheckableItemBinding.bind(method.getChildAt(0));
        assertEquals(View.GONE, rows.textStatus.getVisibility());
        assertEquals(View.GONE, rows.textInfo.getVisibility());
    }
}
