package com.briderel.sarrasevn.utils;

import com.onesignal.ContinueResult;

import java.util.function.Consumer;

public final class PermissionResultConsumer implements Consumer {

    @Override
    public final void accept(Object value) {
        // The value must be a ContinueResult whose data is a Boolean, or the casts throw
        // ClassCastException.
        ContinueResult result = (ContinueResult) value;

        // The granted flag of the permission request is read but not used
        if (result.isSuccess()) {
            ((Boolean) result.getData()).booleanValue();
        }

    }
}
