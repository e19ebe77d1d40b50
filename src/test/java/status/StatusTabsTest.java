/*
 * Drives the status screen's two tabs through the app's stored folder grants. Each test seeds
 * files under the test's external storage and grants in preferences, builds the screen with
 * tabs(), and waits with loaded() until a tab's list has bound every item before it checks views
 * and the fragment's statuses. Without a grant a tab shows its empty layout and permission button;
 * with one, both are gone and the list fills.
 */
package status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.StatusAppActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.status.StatusFragment;
import model.AudioItem;

public class StatusTabsTest extends StatusTest {

    @Test
    public void withoutGrantBothTabsShowEmptyStateAndPermissionButton() {
        StatusAppActivity activity = tabs();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Index 0 is the WhatsApp tab and index 1 is Business; the other tests address the tabs by
        // these indexes.
        assertEquals("WhatsApp", tabs.getTabAt(0).getText());
        assertEquals("Business", tabs.getTabAt(1).getText());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, tab(activity, i, R.id.emptyLay).getVisibility());
            assertEquals(View.VISIBLE, tab(activity, i, R.id.btnPermission).getVisibility());
        }
    }

    @Test
    public void pickedTreeIsStoredAndTheTabLoads() throws Exception {
        // Registers a mounted, primary, emulated volume rooted at the test's external storage
        // folder before the screen is built.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        put(WA, "a.jpg", 1000);
        StatusAppActivity activity = tabs();
        tab(activity, 0, R.id.btnPermission).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        // The picker must open at the WA folder, as a document on the primary volume under
        // DocsProvider's authority.
        assertEquals(DocumentsContract.buildDocumentUri(DocsProvider.AUTHORITY, "primary:" + WA),
                request.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));

        // Answers the picker with WA_TREE; the screen must save it under whatsapp_pref/Grant and
        // load tab 0.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(WA_TREE)));
        RecyclerView list = loaded(activity, 0);
        assertEquals(WA_TREE, app.getSharedPreferences("whatsapp_pref", 0).getString("Grant", ""));
        assertEquals(View.GONE, tab(activity, 0, R.id.btnPermission).getVisibility());
        assertEquals(View.GONE, tab(activity, 0, R.id.emptyLay).getVisibility());
        // Items are addressed by the document URI string of the file, not by a file path.
        assertEquals(DocsProvider.document(WA + "/a.jpg").toString(), ((StatusFragment) activity.pagerAdapter.fragments.get(0)).statuses.get(0).path);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void storedReadOnlyGrantOfEitherFolderLoadsOnReopen() throws Exception {
        // DocsProvider stays read-only for this test only; StatusTest's @Before sets it writable
        // again.
        DocsProvider.writable = false;
        String business = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
        // Tab 0 reads whatsapp_pref/Grant and tab 1 reads whatsapp_business_pref/GrantBusiness;
        // this WhatsApp grant names the folder at the storage root rather than WA.
        grant("whatsapp_pref", "Grant", DocsProvider.tree("WhatsApp/Media/.Statuses").toString());
        grant("whatsapp_business_pref", "GrantBusiness", DocsProvider.tree(business).toString());
        put("WhatsApp/Media/.Statuses", "a.jpg", 1000);
        put(business, "b.jpg", 1000);
        StatusAppActivity activity = tabs();
        for (int i = 0; i < 2; i++) {
            assertEquals(1, loaded(activity, i).getAdapter().getItemCount());
            assertEquals(View.GONE, tab(activity, i, R.id.btnPermission).getVisibility());
        }
    }

    @Test
    public void grantedTabsListStatusesNewestFirstWithVideosMarked() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        grant("whatsapp_pref", "Grant", WA_TREE);
        grant("whatsapp_business_pref", "GrantBusiness", BUSINESS_TREE);
        // Times are in milliseconds: old is 1,000 s, mid 2,000 s, new 3,000 s and .nomedia 4,000
        // s. The expected list is new, mid, old, so the newest comes first and .nomedia is left
        // out even though it is newest.
        put(WA, "old.jpg", 1000_000);
        put(WA, "new.mp4", 3000_000);
        put(WA, "mid.jpg", 2000_000);
        put(WA, ".nomedia", 4000_000);
        put("WhatsApp Business/Media/.Statuses", "b.jpg", 1000_000);
        StatusAppActivity activity = tabs();

        RecyclerView list = loaded(activity, 0);
        List<String> names = new ArrayList<>();
        for (AudioItem item : ((StatusFragment) activity.pagerAdapter.fragments.get(0)).statuses) {
            names.add(new File(item.path).getName());
        }
        assertEquals(List.of("new.mp4", "mid.jpg", "old.jpg"), names);
        // Child 0 is new.mp4, so its play marker shows; child 1 is mid.jpg and hides it.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, tab(activity, 0, R.id.btnPermission).getVisibility());
        assertEquals(1, loaded(activity, 1).getAdapter().getItemCount());
        assertEquals(View.GONE, tab(activity, 1, R.id.emptyLay).getVisibility());
    }
}
