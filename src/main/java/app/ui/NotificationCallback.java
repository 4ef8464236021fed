package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a settings toggle. The setting is stored locally only when the server
 * answers with status "true".
 */
public final class NotificationCallback implements Callback {
   public final SettingsFragment fragment;
   public final String key;
   public final int requestCode;

   public NotificationCallback(SettingsFragment fragment, String key, int requestCode) {
      this.fragment = fragment;
      this.key = key;
      this.requestCode = requestCode;
   }

   @Override
   public void onResponse(Call call, Response response) {
      // An error status has no body: nothing is stored, as when the call fails.
      if (response.body() == null) {
         return;
      }
      try {
         // The body is re-parsed as JSON text. getString also turns a JSON boolean true into
         // "true". A missing "status" key throws JSONException.
         if (new JSONObject(response.body().toString()).getString("status").equals("true")) {
            PrefsHelper.putInt(this.requestCode, this.fragment.getActivity(), this.key);
         }

      } catch (JSONException e) {
         // A parse failure is ignored, as onFailure ignores a failed call: nothing is stored.
      }
   }

   @Override
   public void onFailure(Call call, Throwable error) {
   }
}
