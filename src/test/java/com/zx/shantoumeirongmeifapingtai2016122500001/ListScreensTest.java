/*
 * Tests the search and nearby lists against the local portal server. Search fetches pages of ten
 * rows and, while the next page loads, adds a loading row at the end. Once a page comes back with
 * fewer than ten rows it stops asking. Nearby sends a request only when a last known location
 * exists, and the server sorts stores by distance. Fine location is granted before every test, so
 * in the no-location case the missing fix is the only reason no request is sent.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreNearbyActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreSearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final TestSupport.PortalRule portal = new TestSupport.PortalRule();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static View row(ListAdapter adapter, int position) {
        // Passing no convertView and no parent leaves the adapter nothing to reuse, so every call
        // returns a view built from the adapter's current data.
        return adapter.getView(position, null, null);
    }

    private static String title(ListAdapter adapter, int position) {
        // Expects each row to hold its title in android.R.id.text1; a row without that view throws
        // a NullPointerException here.
        return ((TextView) row(adapter, position).findViewById(android.R.id.text1)).getText().toString();
    }

    /** Scrolls to the last item, which brings the end of the list into view. */
    private static void scrollTo(ListView list, int lastItem) {
        list.setSelection(lastItem);
        // setSelection only requests the scroll; letting the main looper run for a second gives
        // layout and any scroll listener time to see the new position before this method returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Types the keyword, taps search and waits for the portal; the list is returned even when no
     * request was sent.
     */
    private static ListView search(String keyword) {
        Activity activity = Robolectric.buildActivity(MoreSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_keyword)).setText(keyword);
        activity.findViewById(R.id.search_button).performClick();
        TestSupport.awaitPortal();
        return activity.findViewById(R.id.list);
    }

    @Test
    public void searchLoadsTheNextPageAtTheEnd() {
        ListView list = search("美发");
        ListAdapter adapter = list.getAdapter();
        // The first page holds ten rows, the most the server's page() returns.
        assertEquals(10, adapter.getCount());
        // 持有替身的锁，第 2 页在断言之后才应答
        synchronized (portal.stand) {
            scrollTo(list, 9);
            // That is ten rows of page 1 plus the loading row at index 10.
            assertEquals(11, adapter.getCount());
            assertEquals("正在加载更多", title(adapter, 10));
        }
        TestSupport.awaitPortal();
        // After page 2 arrives there are 13 rows, and row 12 shows neither a title nor a spinner;
        // with ten rows on page 1, page 2 held fewer than ten rows, which marks it as the last
        // page.
        assertEquals(13, adapter.getCount());
        assertEquals("", title(adapter, 12));
        assertEquals(View.GONE, row(adapter, 12).findViewById(android.R.id.progress).getVisibility());
        // 不足 10 条即为最后一页，再到底部不再请求
        scrollTo(list, 11);
        TestSupport.awaitPortal();
        // Only page 1 and page 2 were requested; scrolling to row 11 added no request.
        assertEquals(2, portal.stand.requests.size());
        // The second request must ask for page 2; the server's page() reads that value to skip the
        // first ten rows.
        assertTrue(portal.stand.requests.get(1).endsWith("page=2"));
    }

    @Test
    public void emptyKeywordAsksNothing() {
        // A lone space should count as no keyword, so the screen shows a toast and sends no
        // request.
        search(" ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertTrue(portal.stand.requests.isEmpty());
    }

    @Test
    public void nearbyListsNearestStoreFirst() {
        // The fix is set for the network provider only; a screen that read only GPS would find no
        // location and show the toast instead.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(23.46);
        here.setLongitude(116.75);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Activity nearby = Robolectric.buildActivity(MoreNearbyActivity.class).setup().get();
        TestSupport.awaitPortal();
        ListAdapter adapter = ((ListView) nearby.findViewById(R.id.list)).getAdapter();
        // The server sorts rows by distance before paging, so row 0 must be the nearest store, and
        // all five rows fit on the first page.
        assertEquals(5, adapter.getCount());
        assertEquals("澄海店", title(adapter, 0));
    }

    @Test
    public void nearbyWithoutLocationSaysSo() {
        // No last known location is set here, so the screen should give up before it sends any
        // request.
        Robolectric.buildActivity(MoreNearbyActivity.class).setup();
        TestSupport.awaitPortal();
        assertEquals("无法获取当前位置，请打开定位后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(portal.stand.requests.isEmpty());
    }
}
