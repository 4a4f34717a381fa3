/*
 * Shows a card-event picture through the inherited setTaskBrief and keeps the card event only so
 * callers can read it back; nothing in this class draws from it.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/** A card-event picture card: locked until won, highlighted while picked. */
public class CardEventTaskView extends PrincessEventTaskView {
    private CardEventInfo cardEvent;

    public CardEventTaskView(Context context) {
        this(context, null);
    }

    public CardEventTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardEvent(CardEventInfo cardEvent) {
        this.cardEvent = cardEvent;
    }

    public CardEventInfo getCardEvent() {
        return cardEvent;
    }

    /**
     * Forwards to the inherited setTaskBrief under the setTask name that the badge view also uses.
     */
    public void setTask(PaintingTaskBrief task) {
        setTaskBrief(task);
    }
}
