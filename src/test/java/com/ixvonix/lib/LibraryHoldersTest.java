/*
 * Runs small helper classes against the SDK types they work with. FetchGroupRegistry reads from a
 * DownloadLookup over a FetchDatabaseManager holding three downloads in groups 7 and 8. The
 * registry must create one info per group, keep it in groupInfoRefs, replace changed downloads and
 * create no info on updates to unrequested groups. DelegatingSupplier and IconBuilderConsumer
 * choose their behaviour by an integer kind, and BidTokenServiceHolder must hand out one service
 * on the application context. ModuleDescriptorResolver must add a package fragment to a module
 * unless that module is ErrorModule.INSTANCE.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.mobilefuse.sdk.mraid.MraidAdRenderer;
import com.smaato.sdk.video.vast.model.Icon;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.database.FetchDatabaseManager;
import com.tonyodev.fetch2.model.FetchGroupInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The small holders and dispatchers of com.ixvonix.lib, run on what the SDK side hands them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHoldersTest {

    /**
     * A Download with only its id and group overridden; the test downloads differ in nothing else.
     */
    private static Download download(final int id, final int group) {
        return new Download() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public int getGroup() {
                return group;
            }
        };
    }

    @Test
    public void fetchGroupRegistryKeepsOneInfoPerGroup() {
        FetchDatabaseManager database = new FetchDatabaseManager();
        Download first = download(1, 7);
        database.insert(first);
        database.insert(download(2, 7));
        database.insert(download(3, 8));
        // The registry finds downloads only through DownloadLookup, so the three inserted above
        // are all it can see.
        FetchGroupRegistry registry = new FetchGroupRegistry("main", new DownloadLookup(database));

        // Group 7 holds downloads 1 and 2, hence size 2; download 3 belongs to group 8 and is left
        // out.
        FetchGroupInfo info = registry.getOrCreateGroupInfo(7, UpdateReason.NOT_SPECIFIED);
        assertEquals(2, info.getDownloads().size());
        // A second call for group 7, even with a different reason, returns the same instance
        // instead of building a new one.
        assertSame(info, registry.getOrCreateGroupInfo(7, UpdateReason.DOWNLOAD_ADDED));
        // groupInfoRefs maps a group id to a reference whose get() returns that same live info.
        assertSame(info, registry.groupInfoRefs.get(7).get());
        assertNotSame(info, registry.getOrCreateGroupInfo(8, UpdateReason.NOT_SPECIFIED));

        // a changed download replaces its stored copy in the group's list
        Download changed = download(1, 7);
        // changed has id 1 like first, so it takes first's place in group 7's list, and the reason
        // passed becomes the last reason.
        assertSame(info, registry.updateGroupInfo(7, changed, UpdateReason.DOWNLOAD_PROGRESS_CHANGED));
        assertTrue(info.getDownloads().contains(changed));
        assertEquals(UpdateReason.DOWNLOAD_PROGRESS_CHANGED, info.getLastReason());
        // a group nobody asked about gets no info
        registry.updateExistingGroupInfo(9, download(4, 9), UpdateReason.DOWNLOAD_QUEUED);
        assertTrue(!registry.groupInfoRefs.containsKey(9));
    }

    @Test
    public void delegatingSupplierAsksTheTargetOfItsKind() {
        MobileFuseOmniAd ad = new MobileFuseOmniAd();
        // One supplier is invoked before and after loadAd, so kind 0 reads the ad's loaded state
        // on each invoke rather than once at construction.
        DelegatingSupplier loaded = new DelegatingSupplier(ad, 0);
        assertEquals(false, loaded.invoke());
        ad.loadAd();
        assertEquals(true, loaded.invoke());
        MraidAdRenderer renderer = new MraidAdRenderer();
        renderer.renderAd("<div>ad</div>");
        // Kind 1 returns the markup last passed to renderAd.
        assertEquals("<div>ad</div>", new DelegatingSupplier(renderer, 1).invoke());
    }

    @Test
    public void iconBuilderConsumerSetsTheFieldOfItsKind() {
        Icon.Builder builder = new Icon.Builder();
        // Kinds 0, 1 and 2 set program, apiFramework and width; the three consumers share one
        // builder, so build sees every value.
        new IconBuilderConsumer(builder, 0).accept("AdChoices");
        new IconBuilderConsumer(builder, 1).accept("omid");
        new IconBuilderConsumer(builder, 2).accept(32f);
        Icon icon = builder.build();
        assertEquals("AdChoices", icon.program);
        assertEquals("omid", icon.apiFramework);
        assertEquals(32f, icon.width, 0f);
    }

    @Test
    public void bidTokenServiceIsBuiltOnceOnTheAppContext() {
        // Two calls must return the same object, so the holder builds its service once.
        BidTokenService service = BidTokenServiceHolder.INSTANCE.getService();
        assertSame(service, BidTokenServiceHolder.INSTANCE.getService());
        // The context inside the service's bid request factory must be the Robolectric application
        // itself.
        assertSame(RuntimeEnvironment.getApplication(), service.getBidRequestFactory().getDeviceInfoProvider().getContext());
    }

    @Test
    public void moduleResolverAddsAFragmentExceptToTheErrorModule() {
        ResolverContext context = new ResolverContext("com.example", new Object());
        ModuleDescriptor module = new ModuleDescriptor();
        // The resolver does its work while being constructed; the instance itself is not kept.
        new ModuleDescriptorResolver(context, module);
        List<PackageFragmentDescriptor> fragments = module.fragments;
        assertEquals(1, fragments.size());
        assertEquals("com.example", fragments.get(0).fqName);
        // The shared ErrorModule.INSTANCE gets the same context as the fresh module above but must
        // gain no fragment.
        new ModuleDescriptorResolver(context, ErrorModule.INSTANCE);
        assertTrue(ErrorModule.INSTANCE.fragments.isEmpty());
    }
}
