/*
 * Type token that records List<TaskFinishRecord> as its superclass's type argument, so the element
 * type survives erasure.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.TaskFinishRecord;

import java.util.List;

public final class TaskFinishRecordListType extends TypeReference<List<TaskFinishRecord>> {
    public TaskFinishRecordListType() {
    }
}
