/*
 * Command that moves a side sheet to a requested state. States 1 and 2 are rejected with
 * IllegalArgumentException. With no view attached, the state goes straight to r. Otherwise an
 * IndexedRunnable built from the state does the settling: it is posted to the view when the parent
 * has a layout pending and the view is laid out, and runs at once in every other case.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import actions.ViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import core.IndexedRunnable;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import strings.StringUtil;

import views.LayoutChecks;
import views.ViewHelper;

public final class SideSheetSettler implements ViewCommand {
  public final int state;
  public final SideSheetBehavior sideSheet;

  public SideSheetSettler(SideSheetBehavior sideSheet, int state) {
    this.sideSheet = sideSheet;
    this.state = state;
  }

  @Override
  public final boolean settle(View view) {
    SideSheetBehavior sideSheet = this.sideSheet;
    int state = this.state;
    // The check comes first, so a rejected state changes nothing on the sheet.
    if (state == 1 || state == 2) {
      throw new IllegalArgumentException(StringUtil.concat(new StringBuilder("STATE_"),
              state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }
    Reference viewRef = sideSheet.o;
    if (viewRef != null && viewRef.get() != null) {
      View child = (View) sideSheet.o.get();
      IndexedRunnable settleTask = new IndexedRunnable(state, 1, sideSheet);
      ViewParent parent = child.getParent();
      boolean postSettle;
      // If there is no parent or no pending layout request, the task runs immediately.
      if (parent != null && parent.isLayoutRequested()) {
        WeakHashMap viewMap = ViewHelper.viewMap;
        postSettle = LayoutChecks.isLaidOut(child);
      } else {
        postSettle = false;
      }
      // Wait for the pending layout pass before settling.
      if (postSettle) {
        child.post(settleTask);
      } else {
        settleTask.run();
      }
    } else {
      sideSheet.r(state);
    }
    // Returns true whichever branch ran, including when no view is attached.
    return true;
  }
}
