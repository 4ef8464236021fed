/*
 * Shows the new-MPIN entry screen of registration and hands the "mobile" and "user_name" arguments
 * to a ButtonClickListener in mode 1 for the next button. OtpVerifyCallback later reads mpinInput
 * from this fragment, so the typed MPIN travels on to OtpFragment's arguments.
 */
package app.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.briderel.sarrasevn.R;

import app.ui2.ButtonClickListener;

public class EnterNewPinFragment extends Fragment {
    public EditText mpinInput;
    public AppCompatButton nextButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enternewpinlayout, container, false);
        mpinInput = view.findViewById(R.id.edit_entermpin);
        nextButton = view.findViewById(R.id.nextmobile);

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments; a missing key only yields null.
        String mobile = requireArguments().getString("mobile");
        String name = requireArguments().getString("user_name");

        nextButton.setOnClickListener(new ButtonClickListener( this, mobile, name,1));
        return view;
    }
}
