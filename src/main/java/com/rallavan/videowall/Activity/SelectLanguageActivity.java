/*
 * Lets the user pick a language from a two-column grid filled from the Firebase Language node,
 * leaving out the entry named All. showLanguages fetches only when the in-memory list is empty;
 * otherwise it rebuilds the adapter from the list it already has. fetchLanguages attaches
 * languageValue as a lasting listener, and each delivery rebuilds the list and adapter. Tapping a
 * language stores its id and grid position in static fields, which outlive this activity, and then
 * closes the screen.
 */
package com.rallavan.videowall.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rallavan.videowall.Adapter.LanguageCategoryForFormAdapter;
import com.rallavan.videowall.Language.LocaleHelper;
import com.rallavan.videowall.Model.Language;
import com.rallavan.videowall.R;
import com.rallavan.videowall.refreshLayout.dinuscxj.refresh.RecyclerRefreshLayout;
import com.rallavan.videowall.utils.Glob;
import com.rallavan.videowall.utils.NetworkChangeReceiver;

import java.util.ArrayList;

public class SelectLanguageActivity extends AppCompatActivity {

    /**
     * "-1" here and -1 in old_selected mean that no language has been picked.
     */
    public static String lang_id = "-1";
    /**
     * Position in languageList, which has the All entry removed, so it is not the position in the
     * database.
     */
    public static int old_selected = -1;
    public RecyclerView rv_language;
    /**
     * Per-instance, so each new screen starts empty and showLanguages fetches from the database.
     */
    public ArrayList<Language> languageList = new ArrayList<>();
    public LanguageCategoryForFormAdapter languageCategoryForFormAdapter;
    public NetworkChangeReceiver networkChangeReceiver;
    public ImageView iv_back;
    public RecyclerRefreshLayout recycleRefreshLayout;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language2);

        recycleRefreshLayout = findViewById(R.id.recycleRefreshLayout);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_language = findViewById(R.id.rv_language1);
        rv_language.setHasFixedSize(true);
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(SelectLanguageActivity.this, 2);
        rv_language.setLayoutManager(layoutManager);

        showLanguages();

        recycleRefreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // If the list is already filled, refreshing only rebuilds the adapter from memory
                // and does not fetch again.
                refreshLanguages(SelectLanguageActivity.this);
                // Runs right after refreshLanguages, so even a fetch that turned the spinner on
                // has it turned off at once.
                recycleRefreshLayout.setRefreshing(false);
                // stop refreshing again after 1 second
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recycleRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onDestroy() {
        // The lasting listener that fetchLanguages added goes with the screen.
        FirebaseDatabase.getInstance().getReference("Language").removeEventListener(languageValue);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume; each pause drops the receiver made at the last resume.
        unregisterReceiver(networkChangeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkChangeReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void setNetworkdetail() {
        if (!Glob.isOnline(SelectLanguageActivity.this)) {
            Glob.dialogNoInternet(SelectLanguageActivity.this, new Glob.noInternetBackpress() {
                @Override
                public void onBackpressedClick() {
                    Glob.dismissDialogNoInternet(SelectLanguageActivity.this);
                    startActivity(new Intent(SelectLanguageActivity.this, BackActivity.class));
                }
            });
        } else {
            Glob.dismissDialogNoInternet(SelectLanguageActivity.this);
            // After the connection comes back, languages load only if nothing has been loaded yet.
            if (languageList.isEmpty()) {
                showLanguages();
            }
        }
    }

    public ValueEventListener languageValue = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            // Each delivery starts from an empty list, so updates replace the entries rather than
            // add to them.
            languageList.clear();
            for (DataSnapshot postsnapshot : snapshot.getChildren()) {
                Language model = postsnapshot.getValue(Language.class);
                // Skips any entry named All in any letter case. For All, English and Hindi, the
                // grid shows English at position 0 and Hindi at position 1.
                if (!model.getName().equalsIgnoreCase("All")) {
                    languageList.add(model);
                }
            }
            // A new adapter and click handler are made on every delivery, so the grid always
            // reflects the latest list.
            languageCategoryForFormAdapter = new LanguageCategoryForFormAdapter(SelectLanguageActivity.this, languageList);
            rv_language.setAdapter(languageCategoryForFormAdapter);
            recycleRefreshLayout.setRefreshing(false);
            languageCategoryForFormAdapter.setOnItemClickListener(new LanguageCategoryForFormAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes the filtered languageList, so it matches the grid
                    // position.
                    lang_id = languageList.get(position).getId();
                    old_selected = position;
                    finish();
                }
            });

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            recycleRefreshLayout.setRefreshing(false);
            // A cancelled read turns the spinner off and offers a retry, which calls
            // fetchLanguages again.
            Glob.dialogNetworkError(SelectLanguageActivity.this, new Glob.Netwrokerrorcallback() {
                @Override
                public void retryclick() {
                    retryFetchLanguages(SelectLanguageActivity.this);
                }
            });
        }
    };

    /**
     * Static entry point that only forwards to fetchLanguages on the given activity.
     */
    public static void retryFetchLanguages(SelectLanguageActivity activity) {
        activity.fetchLanguages();
    }

    public final void fetchLanguages() {
        // The spinner is turned on here and off again by languageValue when data or an error
        // arrives.
        recycleRefreshLayout.setRefreshing(true);
        // Sorted by priority, starting at the string "0". addValueEventListener keeps delivering
        // updates until onDestroy, and each update rebuilds the list and the adapter.
        FirebaseDatabase.getInstance().getReference("Language").orderByChild("priority").startAt("0").addValueEventListener(languageValue);
    }

    public static void refreshLanguages(SelectLanguageActivity activity) {
        activity.showLanguages();
    }

    /**
     * An empty list triggers a fetch. Otherwise the grid is rebuilt from the cached list with the
     * same click handling as languageValue, without any network call.
     */
    public final void showLanguages() {
        if (languageList.size() == 0) {
            fetchLanguages();
        } else {
            languageCategoryForFormAdapter = new LanguageCategoryForFormAdapter(SelectLanguageActivity.this, languageList);
            rv_language.setAdapter(languageCategoryForFormAdapter);
            languageCategoryForFormAdapter.setOnItemClickListener(new LanguageCategoryForFormAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    lang_id = languageList.get(position).getId();
                    old_selected = position;
                    finish();
                }
            });
        }
    }
}
