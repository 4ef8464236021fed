package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder stubs: the stub is its own binder and hands incoming
 * transactions to {@link #dispatch}.
 */
public abstract class BinderStub extends Binder implements IInterface {

	public BinderStub(String descriptor) {
		attachInterface(this, descriptor);
	}

	/** The stub is the binder itself. */
	@Override
	public final IBinder asBinder() {
		return this;
	}

	/**
	 * Handles an incoming transaction. Returns {@code false} for codes that are not handled.
	 */
	public boolean dispatch(int code, Parcel data, Parcel reply) {
		return false;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		// Codes above LAST_CALL_TRANSACTION belong to the platform. Lower codes skip Binder's
		// default handling and must carry this stub's interface token first.
		if (code > LAST_CALL_TRANSACTION) {
			// Platform codes (INTERFACE_TRANSACTION, DUMP, ...) are offered to Binder first.
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			// enforceInterface throws if the caller wrote a different descriptor.
			data.enforceInterface(getInterfaceDescriptor());
		}
		return dispatch(code, data, reply);
	}
}
