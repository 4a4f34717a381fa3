/*
 * Keeps one group info object per download group id, weakly referenced so that unused ones can be
 * garbage-collected, and refreshes them from the download database. All map access is guarded by
 * one lock object. getOrCreateGroupInfo rebuilds an entry whose referent was collected, and
 * updateGroupInfo always yields an info object. updateExistingGroupInfo only touches one that is
 * still alive, and removeClearedRefs drops map entries whose referents are gone.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.model.FetchGroupInfo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class FetchGroupRegistry {
   @NotNull
   public final DownloadLookup fetchDb;
   @NotNull
   public final String namespace;
   /**
    * Insertion-ordered map from group id to a weak reference; an entry can outlive its referent
    * until removeClearedRefs runs or a lookup of that group replaces it.
    */
   @NotNull
   public final LinkedHashMap<Integer, WeakReference<FetchGroupInfo>> groupInfoRefs;
   @NotNull
   public final Object lock;

   public FetchGroupRegistry(@NotNull String namespace, @NotNull DownloadLookup fetchDb) {
      Checks.checkNotNullParameter(namespace, "namespace");
      this.namespace = namespace;
      this.fetchDb = fetchDb;
      this.lock = new Object();
      this.groupInfoRefs = new LinkedHashMap<>();
   }

   public final void removeClearedRefs() {
      synchronized (this.lock) {
         Iterator<Map.Entry<Integer, WeakReference<FetchGroupInfo>>> iterator = this.groupInfoRefs.entrySet().iterator();

         while (iterator.hasNext()) {
            if (iterator.next().getValue().get() == null) {
               iterator.remove();
            }
         }
      }
   }

   /**
    * A new info is filled from all downloads in the group with no triggering download; the caller
    * must hold the returned object, or the entry can be collected again right after return.
    */
   @NotNull
   public final FetchGroupInfo getOrCreateGroupInfo(int group, @NotNull UpdateReason fetchObserver) {
      FetchGroupInfo info;
      synchronized (this.lock) {
         Reference<FetchGroupInfo> reference = this.groupInfoRefs.get(group);
         if (reference != null) {
            info = reference.get();
         } else {
            info = null;
         }

         if (info == null) {
            info = new FetchGroupInfo(group, this.namespace);
            info.update(this.fetchDb.databaseManager.getByGroup(group), (Download) null, fetchObserver);
            this.groupInfoRefs.put(group, new WeakReference<>(info));
         }
      }

      return info;
   }

   @NotNull
   public final FetchGroupInfo updateGroupInfo(int group, @NotNull Download download, @NotNull UpdateReason fetchObserver) {
      Checks.checkNotNullParameter(download, "download");
      FetchGroupInfo info;
      synchronized (this.lock) {
         // Java monitors are reentrant, so calling getOrCreateGroupInfo while holding the lock is
         // allowed; the info is then updated from the group list given by getByGroupReplacing,
         // with this download as the trigger.
         info = this.getOrCreateGroupInfo(group, fetchObserver);
         info.update(this.fetchDb.getByGroupReplacing(group, download), download, fetchObserver);
      }

      return info;
   }

   public final void updateExistingGroupInfo(int group, @NotNull Download download, @NotNull final UpdateReason fetchObserver) {
      Checks.checkNotNullParameter(download, "download");
      synchronized (this.lock) {
         Reference<FetchGroupInfo> reference = this.groupInfoRefs.get(group);
         FetchGroupInfo info;
         if (reference != null) {
            info = reference.get();
         } else {
            info = null;
         }

         if (info != null) {
            info.update(this.fetchDb.getByGroupReplacing(group, download), download, fetchObserver);
         }
      }
   }
}
