package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.ModuleEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The finished module event's screen: the event's id and its data. */
public class ModuleEventFinishViewModel extends ViewModel {
    public String eventId;
    public final Lazy<MutableLiveData<ResultWrapper<ModuleEvent>>> eventData = LazyKt.lazy(MutableLiveData::new);
}
