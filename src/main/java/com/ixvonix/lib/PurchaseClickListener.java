/*
 * Sends a click to one of two purchase actions chosen by the code given at construction, casting
 * owner and data to the types that code needs; any other code makes the click do nothing.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.fragment.PrincessEventFragment;

/** The event screens' "unlock all" purchase buttons: code 2 a card event, code 9 the princess event. */
public final class PurchaseClickListener implements View.OnClickListener {
    public static final String SKU_PRINCESS_UNLOCK_ALL = "princess_event_unlock_all";
    public final int code;
    public final Object owner;
    public final Object data;

    public PurchaseClickListener(int code, Object owner, Object data) {
        this.code = code;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // If owner or data do not match the code, the click throws ClassCastException, e.g. code 2
        // needs a CardEventActivity owner and String data.
        switch (code) {
            case 2:
                ((CardEventActivity) owner).onBuyButtonClick((String) data);
                break;
            case 9:
                ((PrincessEventFragment) owner).billingViewModel.launchBillingFlow((FragmentActivity) data,
                        SKU_PRINCESS_UNLOCK_ALL, "inapp");
                break;
            default:
                break;
        }
    }
}
