package app.point;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.point.BankChangesHistoryActiviy;
import com.briderel.sarrasevn.point.FundDepositHistory;
import com.briderel.sarrasevn.point.FundWithdrawHistory;

/**
 * The position decides the destination; it must match the index PointFragment assigns to each
 * card.
 */
public final class PointMenuClickListener implements View.OnClickListener {
    public final int position;
    public final PointFragment owner;

    public PointMenuClickListener(PointFragment owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    /**
     * Cases 0 to 2 swap a fragment into flFragment without adding to the back stack, so Back does
     * not return here. Cases 3 onward open activities.
     */
    @Override
    public final void onClick(View view) {
        // position is the index of the card that was tapped in PointFragment
        switch (this.position) {
            case 0: {
                AddFundFragment fragment = new AddFundFragment();
                FragmentManager fragmentManager = this.owner.h().o();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.j(R.id.flFragment, fragment);
                transaction.d(false);
                return;
            }
            case 1: {
                WithdrawFundFragment fragment = new WithdrawFundFragment();
                FragmentManager fragmentManager = this.owner.h().o();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.j(R.id.flFragment, fragment);
                transaction.d(false);
                return;
            }
            case 2: {
                AddBankDetailsFragment fragment = new AddBankDetailsFragment();
                FragmentManager fragmentManager = this.owner.h().o();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.j(R.id.flFragment, fragment);
                transaction.d(false);
                return;
            }
            case 3:
                this.owner.startActivity(new Intent(this.owner.h(), FundDepositHistory.class));
                return;
            case 4:
                this.owner.startActivity(new Intent(this.owner.h(), FundWithdrawHistory.class));
                return;
            // Every position above 4, not only 5, opens the bank changes history.
            default:
                this.owner.startActivity(new Intent(this.owner.h(), BankChangesHistoryActiviy.class));
                return;
        }
    }
}
