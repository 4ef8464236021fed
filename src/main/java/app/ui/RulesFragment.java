/*
 * Fragment that inflates the rules screen and fills its contact row. The number shown is read from
 * preferences under "whatsapp_no1", and tapping the row is handled by an IndexedClickListener
 * built with code 11 and this fragment.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import handlers.IndexedClickListener;
import prefs.PrefsHelper;

public class RulesFragment extends androidx.fragment.app.Fragment {
   public LinearLayout whatsappLayout;
   public ImageView whatsappIcon;
   public TextView whatsappNumberView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_ruels, container, false);
      this.whatsappLayout = (LinearLayout)view.findViewById(R.id.laywhtsapp1);
      this.whatsappIcon = (ImageView)view.findViewById(R.id.whtsap1);
      this.whatsappNumberView = (TextView)view.findViewById(R.id.whtsaptextno1);
      this.whatsappIcon.setImageResource(R.drawable.whatsapp);
      // The number is read each time the view is created, so a value stored later shows on the
      // next view creation.
      this.whatsappNumberView.setText(PrefsHelper.getString(getActivity(), "whatsapp_no1"));
      this.whatsappLayout.setOnClickListener(new IndexedClickListener(11, this));
      return view;
   }
}
