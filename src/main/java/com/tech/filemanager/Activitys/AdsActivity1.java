/*
 * Shows promoted apps in two three-column grids: the first six entries of the ad result list fill
 * the upper grid and any others fill the lower one. The list comes from the process-wide
 * MyApplication.adsModel when it is already set. Otherwise it is fetched with Retrofit, stored
 * there for later openings, and split in the callback. Both adapters read the activity's topApps
 * and remainingApps fields at bind time, so those lists must be filled before an adapter is set.
 * Tapping any tile opens the store details page for that entry's package name.
 */
package com.tech.filemanager.Activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;
import com.tech.filemanager.Retrofit.Model.AdsModel;
import com.tech.filemanager.Retrofit.Model.Result;

import ui.StatusBarHelper;

import app.callbacks.ThemedLaunchActivity;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsActivity1 extends ThemedLaunchActivity {
    public RecyclerView appsRecycler;
    public ImageView backButton;
    public RelativeLayout loadingLayout;
    /**
     * Both lists start empty, so each adapter reports zero items until data arrives; onCreate and
     * the network callback replace them with fresh lists.
     */
    public ArrayList<Result> remainingApps = new ArrayList<>();
    public ArrayList<Result> topApps = new ArrayList<>();
    public RecyclerView topAppsRecycler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ads1);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));

        appsRecycler = (RecyclerView) findViewById(R.id.recycleview);
        topAppsRecycler = (RecyclerView) findViewById(R.id.recycleview_top);


        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);



        // Fixed size tells the RecyclerView that adapter changes never alter its own bounds, so it
        // can skip relaying itself out.
        appsRecycler.setHasFixedSize(true);
        appsRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        appsRecycler.setItemViewCacheSize(8);
        appsRecycler.setNestedScrollingEnabled(false);

        topAppsRecycler.setHasFixedSize(true);
        topAppsRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        topAppsRecycler.setItemViewCacheSize(8);
        topAppsRecycler.setNestedScrollingEnabled(false);

        // A cached model skips the network call and the grids are filled at once.
        if (MyApplication.adsModel != null) {
            try {
                this.remainingApps = new ArrayList<>();
                this.topApps = new ArrayList<>();
                // The first six apps go to the top grid, the rest to the lower one.
                for (int i = 0; i < MyApplication.adsModel.getResult().size(); i++) {
                    // With 10 results, indices 0 to 5 land in topApps and 6 to 9 in remainingApps;
                    // with 4 results, remainingApps stays empty and the lower grid shows nothing.
                    if (i < 6) {
                        this.topApps.add(MyApplication.adsModel.getResult().get(i));
                    } else {
                        this.remainingApps.add(MyApplication.adsModel.getResult().get(i));
                    }
                }
                this.appsRecycler.setAdapter(new RemainingAppsAdapter());
                this.topAppsRecycler.setAdapter(new TopAppsAdapter());
            } catch (Exception e) {
                // A failure while splitting the list or setting adapters is only printed; the
                // overlay is still hidden below.
                e.printStackTrace();
            }
            this.loadingLayout.setVisibility(View.GONE);
            try {
                this.appsRecycler.setAdapter(new RemainingAppsAdapter());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            // The request passes this app's package name as its argument. Retrofit's enqueue
            // delivers callbacks on Android's main thread, so the callbacks can touch views
            // directly.
            api.ApiClient.getClient().create(api.AdsApi.class).getAds("com.tech.filemanager").enqueue(new Callback<AdsModel>() {

                @Override
                public void onFailure(Call<AdsModel> call, Throwable th) {
                    // On failure the grids stay empty and only the loading overlay is removed.
                    System.out.println(" ====>>>>> " + th.getMessage());
                    AdsActivity1.this.loadingLayout.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                    try {
                        AdsActivity1.this.remainingApps = new ArrayList<>();
                        AdsActivity1.this.topApps = new ArrayList<>();
                        // Storing the body lets the next opening of this screen take the cached
                        // branch. A null body makes getResult throw; the catch prints the error
                        // and the overlay is still hidden.
                        MyApplication.adsModel = response.body();
                        for (int i = 0; i < MyApplication.adsModel.getResult().size(); i++) {
                            if (i < 6) {
                                AdsActivity1.this.topApps.add(MyApplication.adsModel.getResult().get(i));
                            } else {
                                AdsActivity1.this.remainingApps.add(MyApplication.adsModel.getResult().get(i));
                            }
                        }
                        // The adapters set in onCreate were never notified that the lists changed,
                        // so fresh adapters make the grids read the new contents.
                        AdsActivity1.this.appsRecycler.setAdapter(new RemainingAppsAdapter());
                        AdsActivity1.this.topAppsRecycler.setAdapter(new TopAppsAdapter());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AdsActivity1.this.loadingLayout.setVisibility(View.GONE);
                    try {
                        AdsActivity1.this.appsRecycler.setAdapter(new RemainingAppsAdapter());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            });
        }
        // Giving the overlay a click listener makes it clickable, so while it is visible it
        // consumes taps instead of passing them to views behind it.
        this.loadingLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });
        // This runs as soon as enqueue returns, normally before the response arrives, so in the
        // network branch the grids start empty. In the cached branch it simply replaces the
        // adapters over the same filled lists.
        this.appsRecycler.setAdapter(new RemainingAppsAdapter());
        this.topAppsRecycler.setAdapter(new TopAppsAdapter());
        this.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AdsActivity1.this.finish();
            }
        });
    }

    /**
     * Adapter for the upper grid; each position indexes topApps directly.
     */
    public class TopAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public class TopAppViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconImage;
            public TextView nameText;

            public TopAppViewHolder(View view) {
                super(view);
                this.iconImage = (ImageView) view.findViewById(R.id.iv_image);
                this.nameText = (TextView) view.findViewById(R.id.tv_appname);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating against the parent with attachToRoot false keeps the parent's layout
            // params while leaving attachment to the RecyclerView.
            return new TopAppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ads1, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return AdsActivity1.this.topApps.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            TopAppViewHolder topAppViewHolder = (TopAppViewHolder) holder;
            // The entry is captured as final so that this row's click listener opens the entry
            // bound now; each rebind installs a new listener.
            final Result result = AdsActivity1.this.topApps.get(i);

            ((RequestBuilder) Glide.with(AdsActivity1.this.getApplicationContext()).load(result.getAppsImage()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(topAppViewHolder.iconImage);
            topAppViewHolder.nameText.setText(result.getAppName());
            topAppViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The store link is built by appending the package name to the details URL, so
                    // a package a.b opens details?id=a.b.
                    AdsActivity1.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + result.getPakageName())));
                }
            });
        }
    }

    /**
     * Adapter for the lower grid; it matches TopAppsAdapter except that positions index
     * remainingApps.
     */
    public class RemainingAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public class RemainingAppViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconImage;
            public TextView nameText;

            public RemainingAppViewHolder(View view) {
                super(view);
                this.nameText = (TextView) view.findViewById(R.id.tv_appname);
                this.iconImage = (ImageView) view.findViewById(R.id.iv_image);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new RemainingAppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ads1, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return AdsActivity1.this.remainingApps.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            RemainingAppViewHolder remainingAppViewHolder = (RemainingAppViewHolder) holder;
            // The entry is final for the click listener below. Its icon is fetched by Glide with
            // DiskCacheStrategy.ALL, which keeps both the source image and the transformed image
            // on disk.
            final Result result = AdsActivity1.this.remainingApps.get(i);
            ((RequestBuilder) Glide.with(AdsActivity1.this.getApplicationContext()).load(result.getAppsImage()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(remainingAppViewHolder.iconImage);
            remainingAppViewHolder.nameText.setText(result.getAppName());
            remainingAppViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AdsActivity1.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + result.getPakageName())));
                }
            });
        }
    }
}
