package com.norsalix.art.activity;

import androidx.paging.PagedList;

import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.ResultWrapper;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.StoreBannerView;

import java.util.ArrayList;
import kotlin.Unit;

public final class PromotionTaskFilter extends LambdaBase implements ClickHandler {

    public final StoreBannerView view;

    /**
     * Expects a ResultWrapper whose data is a PagedList of PaintingTaskBrief, and other types fail
     * the casts. Keeps only tasks of type 0 that have a finished preview, and the banner shows them
     * once there are at least three. Null data gives a null list.
     */
    @Override
    public final Object invoke(Object obj) {
        PagedList pagedList = (PagedList) ((ResultWrapper) obj).data;
        ArrayList list;
        if (pagedList != null) {
            ArrayList copy = CollectionUtils.toArrayList(pagedList);
            list = new ArrayList<>();
            for (Object element : copy) {
                PaintingTaskBrief brief = (PaintingTaskBrief) element;
                if (brief.getTaskType() == 0 && brief.getPreviewFinish() != null) {
                    list.add(element);
                }
            }
        } else {
            list = null;
        }
        // getClass on a null view throws a NullPointerException here.
        view.getClass();
        ArrayList filtered;
        if (list != null) {
            filtered = new ArrayList<>();
            for (Object element : list) {
                PaintingTaskBrief brief = (PaintingTaskBrief) element;
                if (brief.getTaskType() == 0 && brief.getPreviewFinish() != null) {
                    filtered.add(element);
                }
            }
        } else {
            filtered = null;
        }
        if (filtered != null && filtered.size() >= 3) {
            view.setTasks(filtered);
        }
        return Unit.INSTANCE;
    }

    public PromotionTaskFilter(StoreBannerView storeBannerView) {
        super(1);
        view = storeBannerView;
    }
}
