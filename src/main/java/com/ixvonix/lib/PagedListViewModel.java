package com.ixvonix.lib;

import android.app.Application;

/** The pictures of a list for a page ({@link TopicViewModel} under another name). */
public class PagedListViewModel extends TopicViewModel {
    public PagedListViewModel(Application application, String listId, String from) {
        super(application, listId, from);
    }
}
