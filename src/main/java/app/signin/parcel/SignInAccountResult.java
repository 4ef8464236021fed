/*
 * Parcelable result of a sign-in step that pairs an Account and a GoogleSignInAccount with a
 * version and a session id; writeToParcel writes them as fields 1 to 4, and ParcelCreators of type
 * 1 reads those numbers back into the constructor.
 */
package app.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import base.ParcelableBase;
import app.cache.DateFormatter;

public final class SignInAccountResult extends ParcelableBase {

    /**
     * On read, a field that is absent leaves its default, so the constructor gets null for a
     * missing account or signInAccount and 0 for a missing version or sessionId.
     */
    public static final Parcelable.Creator<SignInAccountResult> CREATOR = new ParcelCreators(1);

    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        int startPosition = DateFormatter.beginHeader(out, 20293);
        DateFormatter.writeInt(out, 1, version);
        DateFormatter.writeParcelable(out, 2, account, flags);
        DateFormatter.writeInt(out, 3, sessionId);
        DateFormatter.writeParcelable(out, 4, signInAccount, flags);
        DateFormatter.finishHeader(out, startPosition);
    }

    public SignInAccountResult(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
