/*
 * Carries the answer to an account-resolution step: a version, an optional account-accessor
 * binder, a ConnectionStatus and two flags. writeToParcel emits them as numbered fields 1 to 5
 * inside one header, and the shared ParcelCreators of type 2 reads the same numbers back into the
 * constructor, so the two sides must change together. equals compares the ConnectionStatus values
 * first, then the interfaces behind both binders.
 */
package app.signin.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import base.ParcelableBase;
import status.ConnectionStatus;
import app.cache.DateFormatter;

public final class ResolveAccountResponse extends ParcelableBase {
    /**
     * ParcelCreators(2) builds a ResolveAccountResponse in createFromParcel and
     * ResolveAccountResponse arrays in newArray; field numbers it does not know are skipped on
     * read.
     */
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ParcelCreators(2);

    public final int version;
    public final IBinder accountAccessorBinder;
    public final ConnectionStatus connectionResult;
    public final boolean resolving;
    public final boolean saveDefaultAccount;

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // Every field is written between beginHeader and finishHeader, and finishHeader is given
        // the position beginHeader returned, so the two calls must stay paired around all the
        // fields.
        int startPosition = DateFormatter.beginHeader(out, 20293);
        DateFormatter.writeInt(out, 1, version);
        IBinder iBinder = this.accountAccessorBinder;
        // A null binder leaves field 2 out entirely, and the reader then keeps its default of
        // null; the reader also turns a zero-sized field 2 into null.
        if (iBinder != null) {
            // The binder is only written when present, inside its own field header
            int binderHeader = DateFormatter.beginHeader(out, 2);
            out.writeStrongBinder(iBinder);
            DateFormatter.finishHeader(out, binderHeader);
        }
        DateFormatter.writeParcelable(out, 3, this.connectionResult, flags);
        DateFormatter.writeBoolean(out, 4, this.resolving);
        DateFormatter.writeBoolean(out, 5, this.saveDefaultAccount);
        DateFormatter.finishHeader(out, startPosition);
    }

    public ResolveAccountResponse(int version, IBinder accountAccessorBinder, ConnectionStatus connectionResult, boolean resolving, boolean saveDefaultAccount) {
        this.version = version;
        this.accountAccessorBinder = accountAccessorBinder;
        this.connectionResult = connectionResult;
        this.resolving = resolving;
        this.saveDefaultAccount = saveDefaultAccount;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean z = true;
        if (obj == null) {
            z = false;
        } else if (this != obj) {
            if (!(obj instanceof ResolveAccountResponse)) {
                z = false;
            } else {
                ResolveAccountResponse other = (ResolveAccountResponse)obj;
                // The binders are only compared once the ConnectionStatus values are equal; any
                // mismatch falls through to z = false.
                if (connectionResult.equals(other.connectionResult)) {
                    // Responses are equal when their account accessors resolve to equal interfaces
                    AccountAccessor localInterface;
                    AccountAccessor otherInterface = null;
                    IBinder ownBinder = this.accountAccessorBinder;
                    if (ownBinder == null) {
                        localInterface = null;
                    } else {
                        int marker = AccountAccessorStub.marker;
                        // If the query does not yield an AccountAccessor, the binder is wrapped in
                        // a new AccountAccessorProxy instead.
                        IInterface queried = ownBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        localInterface = (queried instanceof AccountAccessor) ? (AccountAccessor)queried : new AccountAccessorProxy(ownBinder);
                    }
                    IBinder otherBinder = other.accountAccessorBinder;
                    if (otherBinder != null) {
                        int marker = AccountAccessorStub.marker;
                        IInterface queried = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        otherInterface = (queried instanceof AccountAccessor) ? (AccountAccessor)queried : new AccountAccessorProxy(otherBinder);
                    }
                    if (DateFormatter.equal(localInterface, otherInterface)) {
                        return true;
                    }
                }
                z = false;
            }
        }
        return z;
    }
}
