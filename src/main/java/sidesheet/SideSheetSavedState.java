/*
 * Saved state for a side sheet that adds one int, taken from the sheet's h, to the parent saved
 * state. The parcel constructor reads that int after the superclass has read its part.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.m3_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.SavedState;

public final class SideSheetSavedState extends SavedState {
  public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new m3_2(13);

  public final int state;

  public SideSheetSavedState(
          @NonNull Parcel source, @Nullable ClassLoader loader) {
    super(source, loader);
    // The int must be read after super has consumed its fields, matching writeToParcel, which
    // writes the parent state first and then the int.
    state = source.readInt();
  }

  public SideSheetSavedState(@NonNull AbsSavedState superState, @NonNull SideSheetBehavior sideSheet) {
    super(superState);
    this.state = sideSheet.h;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    dest.writeParcelable(superState, flags);
    dest.writeInt(state);
  }

}
