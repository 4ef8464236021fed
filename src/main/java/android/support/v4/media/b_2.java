package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.appcompat.widget.s_2;

import com.google.android.material.datepicker.k_2;
import com.briderel.sarrasevn.R;

import d2.f_2;

/**
 * The constructor with a Context fills the calendar style fields, while the constructor with a
 * String sets only a and leaves the rest null.
 */
public final class b_2 {
    public Object g;
    public Object a;
    public Object b;
    public Object h;
    public Object f;
    public Object e;
    public Object d;
    public Object c;

    // Reads the calendar item styles and the range paint color from the theme
    public b_2(Context context) {
        // The attribute set is taken from the materialCalendarStyle theme attribute, which f_2.O
        // resolves for this context.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(f_2.O(R.attr.materialCalendarStyle, context, k_2.class.getCanonicalName()).data, o4.a_2.m);
        // The indices 1 to 4 and 7 to 9 pick style resources, and a missing attribute passes 0 to
        // s_2.b.
        this.a = s_2.b(context, obtainStyledAttributes.getResourceId(3, 0));
        this.g = s_2.b(context, obtainStyledAttributes.getResourceId(1, 0));
        this.b = s_2.b(context, obtainStyledAttributes.getResourceId(2, 0));
        this.c = s_2.b(context, obtainStyledAttributes.getResourceId(4, 0));
        // Index 6 gives the color list for the range paint, and the paint uses its default color.
        ColorStateList paintColors = e4.a_2.i(context, obtainStyledAttributes, 6);
        this.d = s_2.b(context, obtainStyledAttributes.getResourceId(8, 0));
        this.e = s_2.b(context, obtainStyledAttributes.getResourceId(7, 0));
        this.f = s_2.b(context, obtainStyledAttributes.getResourceId(9, 0));
        Paint paint = new Paint();
        this.h = paint;
        // This dereferences paintColors without a null check, so attribute 6 must resolve to a
        // color list.
        paint.setColor(paintColors.getDefaultColor());
        // The TypedArray is recycled last, after every read from it has finished.
        obtainStyledAttributes.recycle();
    }

    public b_2(String a) {
        this.a = a;
    }
}
