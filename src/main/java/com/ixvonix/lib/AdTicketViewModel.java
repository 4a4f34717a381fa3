package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** The player's ad tickets (each skips one ad), kept in the app's preferences. */
public final class AdTicketViewModel extends AndroidViewModel {
    public static final String PREF_AD_TICKET_COUNT = "prefAdTicketCount";

    public final MutableLiveData<Integer> ticketCount = new MutableLiveData<>();
    /** The same count under the name the unlock dialog reads. */
    public final MutableLiveData<Integer> adTicketCount = ticketCount;
    /** Whether the player holds a ticket, as the theme page reads it. */
    public final MutableLiveData<Boolean> ticketState = new MutableLiveData<>();
    /** True while there is no ticket to show. */
    public final MutableLiveData<Boolean> hideTicketCount = new MutableLiveData<>();

    public AdTicketViewModel(@NonNull Application application) {
        super(application);
        show(Prefs.getPreferences(application).getInt(PREF_AD_TICKET_COUNT, 0));
    }

    /** The count, and the two states read from it. */
    private void show(int count) {
        ticketCount.setValue(count);
        ticketState.setValue(count > 0);
        hideTicketCount.setValue(count <= 0);
    }

    /** Ads removed (true): the tickets that skip ads are not needed, so their count hides. */
    public void setEnabled(boolean adsRemoved) {
        Integer count = ticketCount.getValue();
        hideTicketCount.setValue(adsRemoved || count == null || count <= 0);
    }

    public void addTickets(int count) {
        int total = Prefs.getPreferences(getApplication()).getInt(PREF_AD_TICKET_COUNT, 0) + count;
        Prefs.getPreferences(getApplication()).edit().putInt(PREF_AD_TICKET_COUNT, total).apply();
        show(total);
    }

    public boolean hasTickets() {
        Integer count = ticketCount.getValue();
        return count != null && count > 0;
    }
}
