/*
 * Loads the video list for VideosActivity and sends every error to one handler. A readable reply
 * with status "true" replaces activity.videos with the content entries and redraws the adapter. A
 * "false" reply shows the server's msg in an alert. A missing body or an unreadable reply goes to
 * onFailure, which dismisses the loader and shows a generic load-error alert.
 */
package app.ui;

import androidx.appcompat.widget.g4_2;

import app.point.LoadingDialog;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.apppages.VideosActivity;

import dialogs.DelayedAction;
import dialogs.DialogDismissCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class VideosLoadCallback implements Callback {
    public final VideosActivity activity;
    public final LoadingDialog loader;



    public VideosLoadCallback(VideosActivity videoactivity, LoadingDialog loader) {
        this.activity = videoactivity;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call call, Response response) {

        // An error status has no body: handled as a failed call.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // The rows shown, put back when the reply can't be read.
        ArrayList shown = new ArrayList(activity.videos);
        try {

                                    JSONObject jsonObject = new JSONObject(response.body().toString());

                                    // A missing status key throws here, before the list is
                                    // touched, so the catch puts back the same rows.
                                    String statusValue = jsonObject.getString("status");
                                    if(statusValue.equals("true")) {

                                        JSONArray msgArray = jsonObject.getJSONArray("content");
                                        // VideosActivity reloads on every onStart, so the old rows go first.
                                        activity.videos.clear();
                                        // Each entry gives one VideoItem in server order, so an
                                        // array of 4 entries leaves 4 rows.
                                        for (int i = 0; i < msgArray.length(); i++) {
                                            JSONObject msgObj = msgArray.getJSONObject(i);
                                            VideoItem videoItem = new VideoItem();

                                            videoItem.content = msgObj.getString("video_content");
                                            videoItem.link = msgObj.getString("video_link");
                                            msgObj.getString("id");

                                            activity.videos.add(videoItem);
                                        }

                                        activity.videoAdapter.notifyDataSetChanged();
                                        loader.dismiss();

                                    }
                                    // Checked separately from "true". A status of neither value
                                    // shows no alert but still reaches the dismiss below.
                                    if (jsonObject.getString("status").equals("false")) {
                                        // A "false" reply needs a msg key. Without it the catch
                                        // runs, and the generic error alert is shown instead.
                                        final g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                                        alert.j(activity);
                                        alert.g = new DialogDismissCallback(this,alert,22);
                                    }

// Reached for any readable status, so the loader closes even when the status is neither value.
loader.dismiss();

                               } catch(JSONException e){
                                   // Rows added before the failure are discarded and the earlier
                                   // list is restored. The error alert then comes from onFailure.
                                   activity.videos.clear();
                                   activity.videos.addAll(shown);
                                   onFailure(call, e);
                               }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Also called from onResponse for a missing body or bad JSON. Every error path therefore
        // ends with the loader dismissed and one alert built from the unable_to_load_data string
        // with status "false".
        loader.dismiss();
        final g4_2 alert = new g4_2(activity.getString(R.string.unable_to_load_data), "false");
        alert.j(activity);
        alert.g = new DelayedAction(this,22,alert);
    }
}
