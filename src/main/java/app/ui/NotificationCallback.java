package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonObject;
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
      try {
         // The body is re-parsed as JSON text. getString also turns a JSON boolean true into
         // "true". A missing "status" key throws JSONException.
         if ((new JSONObject(((JsonObject)response.body()).toString())).getString("status").equals("true")) {
            PrefsHelper.storeSetting(this.requestCode, this.fragment.getActivity(), this.key);
         }

      } catch (JSONException e) {
         // A parse failure is rethrown unchecked, so it escapes the callback instead of being
         // ignored.
         throw new RuntimeException(e);
      }
   }

   @Override
   public void onFailure(Call call, Throwable error) {
   }
}
