/*
 * Collects the user name, the first registration step. The mobile arrives in the fragment's
 * arguments. Once a non-empty name is entered, Next replaces this fragment in the activity's frame
 * with EnterNewPinFragment, passing both values as arguments.
 */
package auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.briderel.sarrasevn.R;

import app.auth.EnterNewPinFragment;

/**
 * First registration step: the user name. Next hands the mobile and the name on to
 * EnterNewPinFragment in the same frame.
 */
public class UserNameFragment extends Fragment {
    public EditText nameInput;
    public AppCompatButton nextButton;
    public String mobile;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_name, container, false);
        nameInput = view.findViewById(R.id.edit_username);
        nextButton = view.findViewById(R.id.nextmobile);
        // requireArguments throws IllegalStateException if the fragment was added without
        // arguments, and the mobile is read each time the view is created.
        mobile = requireArguments().getString("mobile");
        nextButton.setOnClickListener(v -> next());
        return view;
    }

    public final void next() {
        // Because the text is trimmed, a name of only spaces counts as empty, and the trimmed name
        // is what gets passed on.
        String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            nameInput.setError(getString(R.string.enter_user_name));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("user_name", name);
        Fragment fragment = new EnterNewPinFragment();
        fragment.setArguments(bundle);
        // There is no addToBackStack, so Back does not return to this step after the replacement.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.framlayout, fragment)
                .commit();
    }
}
