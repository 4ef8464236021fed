/*
 * Builds the rates screen by inflating the layout and binding the fourteen rate labels to public
 * fields. When the network is reachable it sends three rate requests, and their callbacks fill
 * those fields once the replies arrive. Each request body carries env_type, app_key and
 * unique_token, with the two keys read from stored preferences. Only the third request shows a
 * loader, which JackpotJodiRateCallback dismisses. Without a connection no request is sent and a
 * snackbar reports it.
 */
package com.briderel.sarrasevn.dashbord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.fragment.app.Fragment;

import net.ellazo.ApiClient;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.AppContextHolder;

import com.google.android.material.snackbar.Snackbar;

import app.point.LoadingDialog;

import prefs.PrefsHelper;

import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * The label fields are written directly by the three callback classes, so they stay null until
 * onCreateView binds them and must be bound before any request is enqueued.
 */
public class StarRatesFragment extends Fragment {
    public TextView singleDigit;
    public TextView jodiDigit;
    public TextView redBracket;
    public TextView singlePana;
    public TextView doublePana;
    public TextView triplePana;
    public TextView halfSangam;
    public TextView halfSangamClose;
    public TextView fullSangam;
    public TextView starSingleDigit;
    public TextView starSinglePana;
    public TextView starDoublePana;
    public TextView starTriplePana;
    public TextView jackpotJodi;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_star_rates, container, false);

        singleDigit = root.findViewById(R.id.single_digit_val_2);
        jodiDigit = root.findViewById(R.id.jodi_digit_val_2);
        redBracket = root.findViewById(R.id.red_bracket_val_2);
        singlePana = root.findViewById(R.id.single_pana_val_2);
        doublePana = root.findViewById(R.id.double_pana_val_2);
        triplePana = root.findViewById(R.id.tripple_pana_val_2);
        halfSangam = root.findViewById(R.id.half_sangam_val_2);
        halfSangamClose = root.findViewById(R.id.half_sangam_val_2close);
        fullSangam = root.findViewById(R.id.full_sangam_val_2);
        starSingleDigit = root.findViewById(R.id.starSdigitV2);
        starSinglePana = root.findViewById(R.id.starSpanaV2);
        starDoublePana = root.findViewById(R.id.stardPanaV2);
        starTriplePana = root.findViewById(R.id.starTpanaV2);
        jackpotJodi = root.findViewById(R.id.idkinjackpotjodi);

        // getActivity() must be non-null here, which holds while the fragment is creating its
        // view. The application context is stored before checkConnectivity is called.
        AppContextHolder.appContext = getActivity().getApplicationContext();

        if (AppContextHolder.INSTANCE.checkConnectivity()) {
            JsonObject gameParams = d_2.m("env_type", "Prod");
            gameParams.addProperty("app_key", PrefsHelper.getString(getActivity(), "appKey"));
            gameParams.addProperty("unique_token", PrefsHelper.getString(getActivity(), "uniqueToken"));
            // enqueue returns at once. The labels are filled later, on the main thread, by the
            // callback.
            ApiClient.getInstance().api.getGameRates(gameParams).enqueue(new GameRatesCallback(this));

            JsonObject starParams = new JsonObject();
            starParams.addProperty("env_type", "Prod");
            starParams.addProperty("app_key", PrefsHelper.getString(getActivity(), "appKey"));
            starParams.addProperty("unique_token", PrefsHelper.getString(getActivity(), "uniqueToken"));
            ApiClient.getInstance().api.getStarlineGameRates(starParams).enqueue(new StarRatesCallback(this));

            // The loader appears after the first two requests are already queued. It covers only
            // the jackpot request, whose callback holds the dialog.
            LoadingDialog loader = new LoadingDialog();
            loader.show(getActivity());

            JsonObject jackpotParams = new JsonObject();
            jackpotParams.addProperty("env_type", "Prod");
            jackpotParams.addProperty("app_key", PrefsHelper.getString(getActivity(), "appKey"));
            jackpotParams.addProperty("unique_token", PrefsHelper.getString(getActivity(), "uniqueToken"));
            ApiClient apiClient = ApiClient.getInstance();

            Call call = apiClient.api.getGalidisswarGameRates(jackpotParams);

            call.enqueue(new JackpotJodiRateCallback(this, loader));
            return root;
        } else {
            // Offline, the labels keep the layout's own text, and nothing refreshes them until
            // onCreateView runs again.
            Snackbar.make(this.singleDigit, "Network Not Available", Snackbar.LENGTH_LONG).show();
            return root;
        }
    }

}
