/*
 * Handles a tap on one card of PointFragment according to the index the listener was built with.
 * Indexes 0 to 2 replace the content of the host activity's flFragment container with a new
 * fragment. Index 3, index 4 and any other index start an activity from the owning fragment. Each
 * tap builds a new fragment or Intent.
 */
package app.point;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.point.BankChangesHistoryActiviy;
import com.briderel.sarrasevn.point.FundDepositHistory;
import com.briderel.sarrasevn.point.FundWithdrawHistory;

public final class PointMenuClickListener implements View.OnClickListener {
    public final int position;
    public final PointFragment owner;

    public PointMenuClickListener(PointFragment owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // position is the index of the card that was tapped in PointFragment
        switch (this.position) {
            // The transaction is committed without addToBackStack, so Back does not return to this
            // menu through the fragment stack. commit only schedules the swap, which runs later on
            // the main thread.
            case 0: {
                PaymentActivity fragment = new PaymentActivity();
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so a tap handled after detach ends in that exception.
                FragmentManager fragmentManager = this.owner.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.flFragment, fragment);
                transaction.commit();
                return;
            }
            case 1: {
                WithdrawPointFragment fragment = new WithdrawPointFragment();
                FragmentManager fragmentManager = this.owner.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.flFragment, fragment);
                transaction.commit();
                return;
            }
            case 2: {
                BankDetailsFragment fragment = new BankDetailsFragment();
                FragmentManager fragmentManager = this.owner.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.flFragment, fragment);
                transaction.commit();
                return;
            }
            case 3:
                this.owner.startActivity(new Intent(this.owner.requireActivity(), FundDepositHistory.class));
                return;
            case 4:
                this.owner.startActivity(new Intent(this.owner.requireActivity(), FundWithdrawHistory.class));
                return;
            // default covers index 5 and any index outside 0 to 4.
            default:
                this.owner.startActivity(new Intent(this.owner.requireActivity(), BankChangesHistoryActiviy.class));
                return;
        }
    }
}
