/*
 * Callback interface that receives each new location as a non-null Location.
 */
package location;

import android.location.Location;

import androidx.annotation.NonNull;

public interface LocationListener {
    void onLocationChanged(@NonNull Location location);
}
