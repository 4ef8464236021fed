/*
 * Builds a menu screen from layout fragment_point2 with six cards and gives each card a
 * PointMenuClickListener that carries the card's index, 0 to 5. The listener turns that index into
 * the next screen. The card fields are set only in onCreateView, so they are null until the view
 * is created.
 */
package app.point;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.briderel.sarrasevn.R;

public class PointFragment extends Fragment {

    public CardView addFundCard, withdrawFundCard, addBankCard, depositHistoryCard, withdrawHistoryCard, bankChangesCard;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_point2, container, false);

        addFundCard = view.findViewById(R.id.addfundfrag);
        withdrawFundCard = view.findViewById(R.id.widrowfundfrag);
        addBankCard = view.findViewById(R.id.addbankdetailsfrag);
        depositHistoryCard = view.findViewById(R.id.funddeposithistfrag);
        withdrawHistoryCard = view.findViewById(R.id.fundwidrohistfrag);
        bankChangesCard = view.findViewById(R.id.bankchnagsgistr);

        // These indexes must stay in step with the switch in PointMenuClickListener: 0 to 2 swap
        // in fragments, 3 and 4 open history activities, and 5 reaches the default branch.
        addFundCard.setOnClickListener(new PointMenuClickListener(this, 0));
        withdrawFundCard.setOnClickListener(new PointMenuClickListener(this, 1));
        addBankCard.setOnClickListener(new PointMenuClickListener(this, 2));
        depositHistoryCard.setOnClickListener(new PointMenuClickListener(this, 3));
        withdrawHistoryCard.setOnClickListener(new PointMenuClickListener(this, 4));
        bankChangesCard.setOnClickListener(new PointMenuClickListener(this, 5));

        return view;
    }

}
