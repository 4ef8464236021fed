/*
 * Drag callback for a side sheet that lets a captured view move only horizontally. It passes each
 * proposed left position to ViewFinder.clamp, with the expanded offset and m as bounds. While the
 * view moves, it updates the right margin of the view held in p. On release it picks state 3 or 5
 * from velocity and position and hands that state to s.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.sidesheet.SideSheetBehavior;

import drag.DragCallback;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import sheets.Limits;

import ui.ViewFinder;

public final class SideSheetDragCallback extends DragCallback {

  public final SideSheetBehavior sideSheet;

  public SideSheetDragCallback(SideSheetBehavior sideSheet) {
    this.sideSheet = sideSheet;
  }

  @Override
  public int clampViewPositionVertical(View child, int top, int dy) {
    // Returning the current top makes any vertical drag leave the view where it is.
    return child.getTop();
  }

  @Override
  public int clampViewPositionHorizontal(View child, int left, int dx) {
      return ViewFinder.clamp(
              left,
              sideSheet.a.getExpandedOffset(),
              sideSheet.m);
  }

  @Override
  public int getViewHorizontalDragRange(View child) {
    return sideSheet.m;
  }


  @Override
  public void onViewDragStateChanged(int state) {
    // Only state 1 is acted on, and only while g is set; every other state is ignored.
    if (state == 1) {
      if (sideSheet.g) {
        sideSheet.r(1);
      }
    }
  }


  @Override
  public void onViewPositionChanged(
          @NonNull View changedView, int left, int top, int dx, int dy) {

    Reference siblingRef = this.sideSheet.p;
    View sideSheet = siblingRef != null ? (View) siblingRef.get() : null;
    if (sideSheet != null) {
      ViewGroup.MarginLayoutParams margins =
              (ViewGroup.MarginLayoutParams) sideSheet.getLayoutParams();
      if (margins != null) {
        // Keep the sibling view's right margin in step with the sheet's left edge.
        Limits limits = this.sideSheet.a;
        int rightBound = changedView.getLeft();
        changedView.getRight();
        int leftBound = ((SideSheetBehavior) limits.behavior).m;

        // The margin changes only while the left edge is at or before m. For example, m 600 and
        // left 450 give a right margin of 150. Past m, the previous margin is reapplied unchanged.
        if (rightBound <= leftBound) {
          margins.rightMargin = leftBound - rightBound;
        }

        sideSheet.setLayoutParams(margins);
      }
    }

    Set callbacks = this.sideSheet.t;
    if (!callbacks.isEmpty()) {
      Limits limits = this.sideSheet.a;
      limits.getHiddenOffset();
      limits.getExpandedOffset();
      Iterator iterator = callbacks.iterator();
      if (iterator.hasNext()) {
        androidx.activity.d_2.x(iterator.next());
        throw null;
      }
    }
  }


  @Override
  public void onViewReleased(View child, float xvelocity, float yvelocity) {
    Limits limits = sideSheet.a;
    // 3 settles the sheet expanded, 5 hides it.
    int state;
    // A negative x velocity skips every other check and settles the sheet expanded.
    if (!(xvelocity < 0.0F)) {
      float right = child.getRight();
      // This is k times the x velocity plus the current right edge. The nearest-offset and hide
      // branches below run only when its absolute value is at most 0.5.
      float releasedPosition = Math.abs(((SideSheetBehavior) limits.behavior).k * xvelocity + right);
      if (releasedPosition > 0.5F) {
        boolean flung;
        if (Math.abs(xvelocity) > Math.abs(yvelocity)) {
          flung = yvelocity > 500;
        } else {
          flung = false;
        }
        // Without a dominant downward velocity over 500, the sheet expands when its left edge is
        // at or before the midpoint of the two offsets. For example, expanded 100 and hidden 600:
        // left 350 expands, left 351 hides.
        if (!flung && !(child.getLeft() > (limits.getHiddenOffset() + limits.getExpandedOffset()) / 2)) {
          state = 3;
        } else {
          state = 5;
        }
      } else if (xvelocity == 0.0F || !(Math.abs(xvelocity) > Math.abs(yvelocity))) {
        // With no horizontal velocity, or a mostly vertical one, the nearer offset wins and ties
        // hide the sheet. For example, expanded 100, hidden 600 and left 350 are 250 from each
        // offset, which gives state 5.
        int left = child.getLeft();
        if (Math.abs(left - limits.getExpandedOffset()) < Math.abs(left - limits.getHiddenOffset())) {
          state = 3;
        } else {
          state = 5;
        }
      } else {
        // A dominant positive x velocity hides the sheet.
        state = 5;
      }
    } else {
      state = 3;
    }

    sideSheet.s(child, state, true);
  }


  @Override
  public boolean tryCaptureView(View child, int pointerId) {
    // No view is captured while h is 1; otherwise only the view held in o can be dragged, and a
    // cleared reference captures nothing.
    if (sideSheet.h == 1) {
      return false;
    }
    return sideSheet.o != null && sideSheet.o.get() == child;
  }

}
