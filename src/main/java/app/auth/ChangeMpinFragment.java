/*
 * Builds the MPIN change screen by inflating the layout and binding the old and new MPIN inputs
 * and the update button. A PlayTextWatcher is attached to each input, and the button goes to an
 * IndexedClickListener with index 18 and this fragment. The view fields are public and only set
 * here, so they are null until onCreateView runs.
 */
package app.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.briderel.sarrasevn.R;

import app.jackpot.PlayTextWatcher;

import handlers.IndexedClickListener;

public class ChangeMpinFragment extends Fragment {
    public EditText oldMpinInput, newMpinInput;
    public Button updateButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_mpin, container, false);
        oldMpinInput = view.findViewById(R.id.editoldmpin);
        newMpinInput = view.findViewById(R.id.editnewmpin);
        updateButton = view.findViewById(R.id.updatempinbtn);

        oldMpinInput.addTextChangedListener(new PlayTextWatcher( oldMpinInput, 4,5));
        newMpinInput.addTextChangedListener(new PlayTextWatcher(oldMpinInput, 4,5));



        updateButton.setOnClickListener(new IndexedClickListener(18, this));
        return view;
    }

}
