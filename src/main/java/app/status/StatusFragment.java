/*
 * Shows the files in a statuses folder as a two-column grid. On API 30 and up it loads them
 * through a document tree granted by the picker, and below that it lists the folder on disk.
 * onActivityResult saves the grant URI in SharedPreferences, and onCreateView reads it back and
 * starts StatusLoadTask right away when the saved grant matches one of the two known trees.
 * StatusLoadTask fills statuses off the main thread, then onPostExecute builds the MixedAdapter
 * and grid layout and toggles the loader and empty layouts. On later resumes, onResume refreshes
 * the existing adapter when a preference allows it.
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

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MixedAdapter;
import com.dalnetra.xxvivideoplayer.allformat.R;
import sorting.FileOrderComparator;
import model.AudioItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class StatusFragment extends Fragment {

    /**
     * Built fresh by each StatusLoadTask in onPostExecute and read by StatusSpanLookup. It stays
     * null until the first load finishes, which onResume checks before refreshing.
     */
    public MixedAdapter adapter;
    /**
     * Replaced with a new list at the start of each background load. It holds one AudioItem per
     * listed entry whose URI or path doesn't contain ".nomedia".
     */
    public ArrayList<AudioItem> statuses = new ArrayList<>();
    /**
     * Used as the SharedPreferences mode for both preference files; 0 is Context.MODE_PRIVATE.
     */
    public static final int DEFAULT_MODE;
    /**
     * The tree URI string from the picker or the saved one, and an empty string when none is
     * saved. getStatusDocuments parses it on API 30 and up.
     */
    public String grantedUri;
    public Button permissionButton;
    /**
     * Tree URI for the statuses folder under Android/media on primary storage. A saved grant must
     * equal this or legacyUri, ignoring case, to load on start.
     */
    public Uri defaultUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
    /**
     * Tree URI for the older statuses folder at the top level of primary storage.
     */
    public Uri legacyUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia%2F.Statuses");
    public RelativeLayout emptyLayout;
    public RecyclerView statusList;
    public RelativeLayout loaderLayout;
    public View rootView;
    /**
     * False until the first onResume, so the resume that follows onCreateView never triggers a
     * refresh.
     */
    public boolean hasResumed = false;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only the result of the folder picker started from the permission button with
        // request code 1011. A cancelled pick leaves the button and views as they are.
        if (requestCode == 1011 && resultCode == Activity.RESULT_OK) {
            Log.d("onActivityResult", "requestCode");
            Uri data = intent.getData();
            try {
                // Read access only. Persisting it keeps the grant usable after a restart. A
                // failure is only logged, and the URI is still saved.
                requireActivity().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String uri = data.toString();
            // onCreateView compares this saved URI with both statuses trees to decide whether to load
            // without asking again.
            SharedPreferences.Editor edit = requireActivity().getSharedPreferences("whatsapp_pref", DEFAULT_MODE).edit();
            edit.putString("Grant", uri);
            edit.apply();
            this.grantedUri = data.toString();
            Log.d("myURI ", uri);
            // Loads from the new grant right away, whichever folder was picked. Unlike
            // onCreateView, this path doesn't check the URI against the two known trees.
            new StatusLoadTask().execute(new Void[0]);
            this.permissionButton.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.GONE);
        }
    }

    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.whatsapp_fragment, viewGroup, false);
        RecyclerView recyclerView =  this.rootView.findViewById(R.id.recyclerView);
        this.statusList = recyclerView;
        this.loaderLayout = this.rootView.findViewById(R.id.loaderLay);
        this.emptyLayout = this.rootView.findViewById(R.id.emptyLay);
        Button button =  this.rootView.findViewById(R.id.btnPermission);
        this.permissionButton = button;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                Fragment fragment = StatusFragment.this;
                Context context = fragment.requireContext();
                // The "storage" string is the name of Context.STORAGE_SERVICE.
                StorageManager storageManager = (StorageManager) context.getSystemService("storage");
                // Uses the Android/media location if it exists as a directory on disk, otherwise
                // the older top-level one. Either path is already URL-encoded for use in a
                // document ID.
                String statusesPath = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").isDirectory() ? "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses" : "WhatsApp%2FMedia%2F.Statuses";
                // Open the document tree picker pointed at the statuses folder
                if (Build.VERSION.SDK_INT >= 29) {
                    Intent intent2 = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    // Turns the picker's default initial URI into a document URI by swapping
                    // "/root/" for "/document/". It then appends an encoded colon and the path, so
                    // the picker opens in that folder.
                    Uri parse = Uri.parse(intent2.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3A" + statusesPath);
                    intent2.putExtra("android.provider.extra.INITIAL_URI", parse);
                    intent = intent2;
                } else {
                    Intent intent3 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    // Below API 29 the extra is only the encoded path parsed on its own, with no
                    // scheme or authority.
                    Uri parse2 = Uri.parse(statusesPath);
                    intent3.putExtra("android.provider.extra.INITIAL_URI", parse2);
                    intent = intent3;
                }
                // Requests read permission on the chosen tree.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The result comes back to onActivityResult with this same request code.
                fragment.startActivityForResult(intent, 1011);
            }
        });
        String storedGrant = requireActivity().getSharedPreferences("whatsapp_pref", DEFAULT_MODE).getString("Grant", "");
        this.grantedUri = storedGrant;
        // Auto-loads only when the stored grant equals the newer or the older statuses tree,
        // ignoring case. Any other grant, or none, keeps the permission button shown.
        if (storedGrant.equalsIgnoreCase(this.defaultUri.toString()) || storedGrant.equalsIgnoreCase(this.legacyUri.toString())) {
            new StatusLoadTask().execute(new Void[0]);
            this.permissionButton.setVisibility(View.GONE);
        }
        return this.rootView;
    }


    /**
     * Runs one load: onPreExecute shows the loader, doInBackground rebuilds statuses off the main
     * thread, and onPostExecute shows the result back on the main thread. Each load creates a new
     * task, since an AsyncTask can execute only once.
     */
    public class StatusLoadTask extends AsyncTask<Void, Void, Void> {

        // Outer fragment, read by StatusSpanLookup
        final StatusFragment fragment = StatusFragment.this;

        @Override
        public Void doInBackground(Void... voidArr) {
            // API 30 and up lists the granted tree through the document provider, in the order the
            // provider returns. Lower levels read the folder directly and sort it.
            if (Build.VERSION.SDK_INT >= 30) {
                Objects.requireNonNull(StatusFragment.this);
                try {
                    StatusFragment.this.statuses = new ArrayList<>();
                    // When getStatusDocuments returns null, reading its length throws and the
                    // catch below runs. Statuses then stays empty and the empty layout is shown.
                    DocumentFile[] documents = StatusFragment.this.getStatusDocuments();
                    for (int i2 = 0; i2 < documents.length; i2++) {
                        Log.d("AList ", documents[i2].getUri().getPath());
                        // This is a substring test on the whole URI, so any entry with ".nomedia"
                        // anywhere in it is skipped, not only the marker file.
                        if (!documents[i2].getUri().toString().contains(".nomedia")) {
                            StatusFragment.this.statuses.add(new AudioItem(documents[i2].getUri().toString()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("onActivityResult", "Android 10+");
            } else {
                StatusFragment whatsAppFragment = StatusFragment.this;
                Objects.requireNonNull(whatsAppFragment);
                String str = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media";
                File file = new File(str + File.separator + ".Statuses");
                // Prefers the Android/media location when it is a directory and falls back to the
                // older top-level folder.
                if (file.isDirectory()) {
                    file = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media", ".Statuses");
                } else {
                    file = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp" + File.separator + "Media", ".Statuses");
                }
                whatsAppFragment.statuses = new ArrayList<>();
                // If neither folder exists, statuses stays empty and onPostExecute shows the empty
                // layout.
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    // listFiles returns null when the folder can't be read, which also leaves the
                    // list empty.
                    if (listFiles != null) {
                        // Only this branch sorts its entries, with FileOrderComparator.
                        Arrays.sort(listFiles,  FileOrderComparator.INSTANCE);
                        for (File file2 : listFiles) {
                            if (!file2.getAbsolutePath().contains(".nomedia")) {
                                whatsAppFragment.statuses.add(new AudioItem(file2.getAbsolutePath()));
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidArr) {
            super.onPostExecute(voidArr);
            StatusFragment whatsAppFragment = StatusFragment.this;
            // A new adapter is made on each run, bound to the list the background step just built.
            whatsAppFragment.adapter = new MixedAdapter(whatsAppFragment, whatsAppFragment.statuses);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(StatusFragment.this.requireContext(), 2);
            // The grid has two columns, and the lookup lets items of view type 0 span both.
            gridLayoutManager.setSpanSizeLookup(new StatusSpanLookup(this));
            StatusFragment.this.statusList.setLayoutManager(gridLayoutManager);
            // Lets as many off-screen item views as there are statuses stay cached, so scrolling
            // back shows them without rebinding.
            StatusFragment.this.statusList.setItemViewCacheSize(StatusFragment.this.statuses.size());
            StatusFragment statusFragment = StatusFragment.this;
            statusFragment.statusList.setAdapter(statusFragment.adapter);
            StatusFragment.this.loaderLayout.setVisibility(View.GONE);
            RecyclerView recyclerView = StatusFragment.this.statusList;
            if (recyclerView != null) {
                recyclerView.setItemViewCacheSize(StatusFragment.this.statuses.size());
            }
            ArrayList<AudioItem> arrayList = StatusFragment.this.statuses;
            // The empty layout appears whenever the list is empty: no folder was found, the grant
            // couldn't be listed, or every entry was filtered out.
            if (arrayList == null || arrayList.size() == 0) {
                StatusFragment.this.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                StatusFragment.this.emptyLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown before the background step starts and hidden again in onPostExecute.
            StatusFragment.this.loaderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The native item container is made visible on every resume. Any exception, such as
            // the view being absent, is ignored.
            this.rootView.findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        // The first resume only sets the flag. Later resumes call notifyDataSetChanged when
        // key_reload_back is true or unset, which rebinds the current list but doesn't re-read the
        // folder.
        boolean resumedBefore = this.hasResumed;
        if (!resumedBefore) {
            this.hasResumed = true;
        } else if (resumedBefore && requireContext().getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", DEFAULT_MODE).getBoolean("key_reload_back", true)) {
            RecyclerView.Adapter currentAdapter = this.adapter;
            // Null until a load has finished, so nothing is refreshed before then.
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the children of the granted tree. Returns null unless the tree root passes all three
     * checks, one of them being that its MIME type is the document directory type. Only read
     * access is persisted, so write access is not asked for.
     */
    public final DocumentFile[] getStatusDocuments() {
        Context context = requireContext();
        Uri treeUri = Uri.parse(this.grantedUri);
        DocumentFile treeFile = DocumentFile.fromTreeUri(context, treeUri);
        if (treeFile != null && treeFile.exists() && treeFile.isDirectory() && treeFile.canRead()) {
            return treeFile.listFiles();
        }
        return null;
    }
}
