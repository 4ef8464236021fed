package com.briderel.sarrasevn.dashbord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.fragment.app.t;

import net.ellazo.ApiClient;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.AppContextHolder;

import feedback.SnackbarBuilder;

import app.point.LoadingDialog;

import prefs.PrefsHelper;

import request.RequestParams;

import retrofit2.Call;

/**
 * Rate screen that fills its labels from three independent rate requests.
 */
public class StarRatesFragment extends t {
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
    public final View y(LayoutInflater inflater, ViewGroup container) {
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

        // The shared context must be set before the network check below reads it.
        AppContextHolder.context = h().getApplicationContext();

        if (AppContextHolder.networkMonitor.isAvailable()) {
            RequestParams gameParams = d_2.m("env_type", "Prod");
            gameParams.addString("app_key", PrefsHelper.getString(this.h(), "appKey"));
            gameParams.addString("unique_token", PrefsHelper.getString(this.h(), "uniqueToken"));
            // The game and starline requests run without a loader; only the jackpot request closes
            // one.
            ApiClient.getInstance().api.getGameRates(gameParams).enqueue(new GameRatesCallback(this));

            RequestParams starParams = new RequestParams();
            starParams.addString("env_type", "Prod");
            starParams.addString("app_key", PrefsHelper.getString(this.h(), "appKey"));
            starParams.addString("unique_token", PrefsHelper.getString(this.h(), "uniqueToken"));
            ApiClient.getInstance().api.getStarlineRates(starParams).enqueue(new StarRatesCallback(this));

            // The loader is shown before its request is queued, and only JackpotJodiRateCallback
            // dismisses it.
            LoadingDialog loader = new LoadingDialog();
            loader.show(this.h());

            RequestParams jackpotParams = new RequestParams();
            jackpotParams.addString("env_type", "Prod");
            jackpotParams.addString("app_key", PrefsHelper.getString(this.h(), "appKey"));
            jackpotParams.addString("unique_token", PrefsHelper.getString(this.h(), "uniqueToken"));
            ApiClient apiClient = ApiClient.getInstance();

            Call call = apiClient.api.getJackpotRates(jackpotParams);

            // The callbacks keep a reference to this fragment and write to its views whenever the
            // replies arrive.
            call.enqueue(new JackpotJodiRateCallback(this, loader));
            return root;
        } else {
            // Offline, no request is sent and the labels keep their layout defaults.
            SnackbarBuilder.make(this.singleDigit, "Network Not Available").show();
            return root;
        }
    }

}
