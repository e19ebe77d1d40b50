/*
 * Shows the files of a status media folder in a two-column grid, once the user has granted read
 * access to that folder through the system folder picker. The picked tree URI is saved in shared
 * preferences and read back in onCreateView, and a match with either statuses tree starts a
 * StatusLoadTask. The task fills statusFiles off the main thread, using the document tree on API
 * 30 and above and plain File listing below. onPostExecute then builds the adapter and grid on the
 * main thread, and onResume refreshes the adapter on every return after the first.
 */
package app.status;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MixedAdapter;
import com.dalnetra.xxvivideoplayer.allformat.R;
import androidx.documentfile.provider.DocumentFile;
import model.AudioItem;
import sorting.FileOrderComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusesFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Replaced by a new instance on each completed load; GridSpanLookup and onResume read it, and
     * it stays null until the first load finishes.
     */
    public MixedAdapter statusAdapter;
    /**
     * Holds either the stored grant or the URI just picked; getStatusDocuments parses it, so it
     * must be set before a task runs on API 30 and above.
     */
    public String grantedUriString;
    public RelativeLayout emptyLayout;
    public RelativeLayout loaderLayout;
    public Button grantButton;
    /**
     * Reassigned to a fresh list on the background thread at the start of each load, then read by
     * onPostExecute on the main thread.
     */
    public ArrayList<AudioItem> statusFiles = new ArrayList<>();
    public View rootView;
    /**
     * Only a stored grant equal to one of these URIs, ignoring case, starts loading in onCreateView.
     */
    public Uri statusesTreeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%20Business%2FMedia%2F.Statuses");
    public Uri mediaStatusesTreeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses");
    public static final int NO_FLAGS = 0;
    /**
     * Tells the first onResume() call apart from later ones.
     */
    public boolean hasResumed = false;

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1011 matches the request code used by the grant button.
        if (requestCode == 1011 && resultCode == Activity.RESULT_OK) {
            Uri data = intent.getData();
            try {
                // Read access only. A failure here is only logged; the URI is still stored
                // and loaded.
                requireActivity().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String uri = data.toString();
            Log.d("myURI ", uri);
            // This preferences file and key are the same ones onCreateView reads, so the grant
            // survives restarts of the fragment.
            SharedPreferences.Editor edit = requireActivity().getSharedPreferences("whatsapp_business_pref", Context.MODE_PRIVATE).edit();
            edit.putString("GrantBusiness", uri);
            edit.apply();
            grantedUriString = data.toString();
            grantButton.setVisibility(View.GONE);
            // Loads at once with the picked URI; only onCreateView compares it with
            // the two statuses trees.
            new StatusLoadTask().execute(new Void[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.whatsapp_fragment, viewGroup, false);

        loaderLayout = rootView.findViewById(R.id.loaderLay);
        emptyLayout = rootView.findViewById(R.id.emptyLay);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        grantButton = rootView.findViewById(R.id.btnPermission);
        grantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;

                StorageManager sm = (StorageManager) requireActivity().getSystemService(Context.STORAGE_SERVICE);
                String initialPath;

                // The newer location under Android/media is preferred when it exists on disk;
                // otherwise the picker opens at the older top-level folder.
                File albumDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
                if (albumDirectory.isDirectory()) {
                    initialPath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";
                } else {
                    initialPath = "WhatsApp%20Business%2FMedia%2F.Statuses";
                }
                // From API 29 the picker intent comes from the primary storage volume, and its
                // initial URI is rewritten to point inside that volume.
                if (Build.VERSION.SDK_INT >= 29) {
                    intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    Uri uri = intent.getParcelableExtra(
                            "android.provider.extra.INITIAL_URI");
                    String initialUri = uri.toString();
                    // For example, an initial URI ending in /root/primary becomes one ending in
                    // /document/primary%3A followed by the encoded folder path chosen above.
                    initialUri = initialUri.replace("/root/", "/document/") + "%3A" + initialPath;
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri));
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    // Below API 29 the initial URI is just the encoded relative path, with no
                    // scheme or authority.
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialPath));
                }
                intent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The result arrives in onActivityResult with request code 1011.
                StatusesFragment.this.startActivityForResult(intent, 1011);
            }
        });

        // The default "" matches neither tree, so the button stays and nothing loads.
        grantedUriString = requireActivity().getSharedPreferences("whatsapp_business_pref", Context.MODE_PRIVATE).getString("GrantBusiness", "");

        if (grantedUriString.equalsIgnoreCase(statusesTreeUri.toString()) || grantedUriString.equalsIgnoreCase(mediaStatusesTreeUri.toString())) {
            new StatusLoadTask().execute(new Void[0]);
            // The button is hidden only after a successful match; any other stored value leaves it
            // visible so the user can grant again.
            grantButton.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * A raw AsyncTask: onPreExecute shows the loader, doInBackground fills statusFiles, and
     * onPostExecute shows the grid.
     */
    public class StatusLoadTask extends AsyncTask {
        // Lets GridSpanLookup reach the enclosing fragment.
        public final StatusesFragment fragment = StatusesFragment.this;

        @Override
        public Object doInBackground(Object[] objArr) {
            File[] fileArr;
            // Document-tree access is used from API 30; older versions read the folder directly
            // through java.io.File.
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    // Any exception in this block, including a null listing from
                    // getStatusDocuments, is caught below, leaving statusFiles empty or partly
                    // filled. onPostExecute still runs in either case.
                    statusFiles = new ArrayList<>();
                    DocumentFile[] statusDocuments = getStatusDocuments();
                    for (int i2 = 0; i2 < statusDocuments.length; i2++) {
                        Log.d("AList ", statusDocuments[i2].getUri().getPath());
                        // The filter is a substring test on the whole URI string, so any entry
                        // whose URI contains ".nomedia" is skipped. This branch keeps the
                        // provider's listing order.
                        if (!statusDocuments[i2].getUri().toString().contains(".nomedia")) {
                            statusFiles.add(new AudioItem(statusDocuments[i2].getUri().toString()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                File albumDirectory;
                // As in the grant button, the folder under Android/media wins when it is a
                // directory.
                if (new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business" + File.separator + "Media" + File.separator + ".Statuses").isDirectory()) {
                    albumDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business" + File.separator + "Media", ".Statuses");
                } else {
                    albumDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business" + File.separator + "Media", ".Statuses");
                }
                statusFiles = new ArrayList<>();
                // listFiles() can return null, for example when the folder is unreadable; the list
                // then stays empty.
                if (albumDirectory.isDirectory() && (fileArr = albumDirectory.listFiles()) != null) {
                    // Only this branch sorts, using the shared comparator instance.
                    Arrays.sort(fileArr, FileOrderComparator.INSTANCE);
                    for (int i3 = 0; i3 < fileArr.length; i3++) {
                        if (!fileArr[i3].getAbsolutePath().contains(".nomedia")) {
                            statusFiles.add(new AudioItem(fileArr[i3].getAbsolutePath()));
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute((Void) obj);
            // The adapter is assigned before the span lookup is installed, because GridSpanLookup
            // reads statusAdapter to size each position.
            statusAdapter = new MixedAdapter(StatusesFragment.this, statusFiles);
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
            layoutManager.setSpanSizeLookup(new GridSpanLookup(this));

            recyclerView.setLayoutManager(layoutManager);
            // The view cache is sized to the item count, so every bound item can stay cached and
            // none are recycled.
            recyclerView.setItemViewCacheSize(StatusesFragment.this.statusFiles.size());
            recyclerView.setAdapter(statusAdapter);
            loaderLayout.setVisibility(View.GONE);
            if (recyclerView != null) {
                recyclerView.setItemViewCacheSize(statusFiles.size());
            }
            // An empty result shows the empty layout; the loader is already hidden at this point
            // in both cases.
            if (statusFiles == null || statusFiles.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the loader shows for the whole
            // load.
            loaderLayout.setVisibility(View.VISIBLE);
        }
    }

    // Lists the granted status folder if it exists, is a directory and is readable.
    public final DocumentFile[] getStatusDocuments() {
        Context context = requireContext();
        Uri uri = Uri.parse(grantedUriString);
        DocumentFile treeFile = DocumentFile.fromTreeUri(context, uri);
        // Only read access is persisted, so only read is required; otherwise null is returned.
        if (treeFile != null && treeFile.exists() && treeFile.isDirectory() && treeFile.canRead()) {
            return treeFile.listFiles();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Any exception from finding or showing this view is swallowed, so onResume goes on to
            // the reload check.
            rootView.findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
        } catch (Exception ex) {

        }

        // The first call only sets hasResumed. Later calls reach notifyDataSetChanged() only when an
        // adapter exists and "key_reload_back" is true, which is the default.
        if (!hasResumed) {
            hasResumed = true;
        } else if (requireContext().getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_reload_back", true)) {
            if (statusAdapter != null) {
                statusAdapter.notifyDataSetChanged();
            }
        }
    }
}
