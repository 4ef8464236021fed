package app.signin.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import extras.BundleHolder;
import reader.GatewayUrls;
import records.ParcelRecord;
import signin.AccountResult;
import signin.ScopeListResult;
import signin.SignInRequest;
import signin.SignInResponse;
import status.ConnectionStatus;
import status.FeatureInfo;
import app.cache.DateFormatter;

/**
 * Shared creator for several parcelable types; {@link #type} selects which one is read or allocated.
 */
public final class ParcelCreators implements Parcelable.Creator
{
    public final int type;

    public static void writeFormatInfo(ServiceRequest request, Parcel out, int flags) {
        int startPosition = DateFormatter.beginHeader(out, 20293);
        DateFormatter.writeInt(out, 1, request.version);
        DateFormatter.writeInt(out, 2, request.serviceId);
        DateFormatter.writeInt(out, 3, request.clientVersion);
        DateFormatter.writeString(out, 4, request.packageName);
        IBinder iBinder = request.accountBinder;
        if (iBinder != null) {
            // The binder is only written when present, inside its own field header
            int binderHeader = DateFormatter.beginHeader(out, 5);
            out.writeStrongBinder(iBinder);
            DateFormatter.finishHeader(out, binderHeader);
        }
        DateFormatter.writeParcelableArray(out, 6, request.scopes, flags);
        DateFormatter.writeBundle(out, 7, request.extras);
        DateFormatter.writeParcelable(out, 8, request.account, flags);
        DateFormatter.writeParcelableArray(out, 10, request.defaultFeatures, flags);
        DateFormatter.writeParcelableArray(out, 11, request.apiFeatures, flags);
        DateFormatter.writeBoolean(out, 12, request.requestingTelemetry);
        DateFormatter.writeInt(out, 13, request.apiVersion);
        DateFormatter.writeBoolean(out, 14, request.connectionless);
        DateFormatter.writeString(out, 15, request.attributionTag);
        DateFormatter.finishHeader(out, startPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        int version = 0;
        ConnectionStatus connectionStatus = null;
        SignInAccountResult accountResult = null;
        Intent intent = null;
        String name = null;
        PendingIntent pendingIntent = null;
        Account account = null;
        Bundle bundle = null;
        switch (type) {
            case 0:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    long startTime = 0L;
                    long endTime = 0L;
                    int serviceVersion = -1;
                    int methodKey = 0;
                    int resultCode = 0;
                    int serviceId = 0;
                    int latency = 0;
                    String moduleId = null;
                    String entryPoint = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                methodKey = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            case '\u0002':
                                resultCode = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            case '\u0003':
                                serviceId = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            case '\u0004':
                                GatewayUrls.checkSize(parcel, readInt, 8);
                                startTime = parcel.readLong();
                                continue;
                            case '\u0005':
                                GatewayUrls.checkSize(parcel, readInt, 8);
                                endTime = parcel.readLong();
                                continue;
                            case '\u0006':
                                moduleId = GatewayUrls.readString(parcel, readInt);
                                continue;
                            case '\u0007':
                                entryPoint = GatewayUrls.readString(parcel, readInt);
                                continue;
                            case '\b':
                                latency = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            case '\t':
                                serviceVersion = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            default:
                                GatewayUrls.skipField(parcel, readInt);
                                continue;
                        }
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new MethodInvocation(methodKey, resultCode, serviceId, startTime, endTime, moduleId, entryPoint, latency, serviceVersion);
                }
            case 1:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    int sessionId = 0;
                    GoogleSignInAccount signInAccount = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char field = (char) readInt;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    if (field != '\u0004') {
                                        GatewayUrls.skipField(parcel, readInt);
                                        continue;
                                    }
                                    signInAccount = (GoogleSignInAccount) GatewayUrls.readParcelable(parcel, readInt,
                                            GoogleSignInAccount.CREATOR);
                                    continue;
                                }
                                sessionId = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            }
                            account = (Account) GatewayUrls.readParcelable(parcel, readInt, Account.CREATOR);
                            continue;
                        }
                        version = GatewayUrls.readInt(parcel, readInt);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new SignInAccountResult(version, account, sessionId, signInAccount);
                }
            case 2:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    int responseVersion = 0;
                    boolean resolving = false;
                    boolean saveDefaultAccount = false;
                    IBinder binder = null;
                    ConnectionStatus result = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char field = (char) readInt;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    if (field != '\u0004') {
                                        if (field != '\u0005') {
                                            GatewayUrls.skipField(parcel, readInt);
                                            continue;
                                        }
                                        saveDefaultAccount = GatewayUrls.readBoolean(parcel, readInt);
                                        continue;
                                    }
                                    resolving = GatewayUrls.readBoolean(parcel, readInt);
                                    continue;
                                }
                                result = (ConnectionStatus) GatewayUrls.readParcelable(parcel, readInt, ConnectionStatus.CREATOR);
                                continue;
                            }
                            int size = GatewayUrls.readSize(parcel, readInt);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                binder = null;
                                continue;
                            }
                            binder = parcel.readStrongBinder();
                            parcel.setDataPosition(position + size);
                            continue;
                        }
                        responseVersion = GatewayUrls.readInt(parcel, readInt);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new ResolveAccountResponse(responseVersion, binder, result, resolving, saveDefaultAccount);
                }
            case 3:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    int configVersion = 0;
                    boolean invocationTelemetry = false;
                    boolean timingTelemetry = false;
                    int batchPeriod = 0;
                    int maxInvocations = 0;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char field = (char) readInt;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    if (field != '\u0004') {
                                        if (field != '\u0005') {
                                            GatewayUrls.skipField(parcel, readInt);
                                            continue;
                                        }
                                        maxInvocations = GatewayUrls.readInt(parcel, readInt);
                                        continue;
                                    }
                                    batchPeriod = GatewayUrls.readInt(parcel, readInt);
                                    continue;
                                }
                                timingTelemetry = GatewayUrls.readBoolean(parcel, readInt);
                                continue;
                            }
                            invocationTelemetry = GatewayUrls.readBoolean(parcel, readInt);
                            continue;
                        }
                        configVersion = GatewayUrls.readInt(parcel, readInt);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new RootTelemetryConfig(configVersion, invocationTelemetry, timingTelemetry, batchPeriod, maxInvocations);
                }
            case 4:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    FeatureInfo[] features = null;
                    ConnectionTelemetryConfig telemetryConfig = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char field = (char) readInt;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    if (field != '\u0004') {
                                        GatewayUrls.skipField(parcel, readInt);
                                        continue;
                                    }
                                    telemetryConfig = (ConnectionTelemetryConfig) GatewayUrls.readParcelable(parcel, readInt, ConnectionTelemetryConfig.CREATOR);
                                    continue;
                                }
                                version = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            }
                            features = (FeatureInfo[]) GatewayUrls.readParcelableArray(parcel, readInt, FeatureInfo.CREATOR);
                            continue;
                        }
                        bundle = GatewayUrls.readBundle(parcel, readInt);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new ConnectionInfo(bundle, features, version, telemetryConfig);
                }
            case 5:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    boolean invocationTelemetry = false;
                    boolean timingTelemetry = false;
                    int maxInvocations = 0;
                    RootTelemetryConfig rootConfig = null;
                    int[] methodKeys = null;
                    int[] excludedKeys = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                rootConfig = (RootTelemetryConfig) GatewayUrls.readParcelable(parcel, readInt, RootTelemetryConfig.CREATOR);
                                continue;
                            case '\u0002':
                                invocationTelemetry = GatewayUrls.readBoolean(parcel, readInt);
                                continue;
                            case '\u0003':
                                timingTelemetry = GatewayUrls.readBoolean(parcel, readInt);
                                continue;
                            case '\u0004':
                                {
                                    int size = GatewayUrls.readSize(parcel, readInt);
                                    int position = parcel.dataPosition();
                                    if (size == 0) {
                                        methodKeys = null;
                                        continue;
                                    }
                                    methodKeys = parcel.createIntArray();
                                    parcel.setDataPosition(position + size);
                                    continue;
                                }
                            case '\u0005':
                                maxInvocations = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            case '\u0006':
                                {
                                    int size = GatewayUrls.readSize(parcel, readInt);
                                    int position = parcel.dataPosition();
                                    if (size == 0) {
                                        excludedKeys = null;
                                        continue;
                                    }
                                    excludedKeys = parcel.createIntArray();
                                    parcel.setDataPosition(position + size);
                                    continue;
                                }
                            default:
                                GatewayUrls.skipField(parcel, readInt);
                                continue;
                        }
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new ConnectionTelemetryConfig(rootConfig, invocationTelemetry, timingTelemetry, methodKeys, maxInvocations, excludedKeys);
                }
            case 6:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    Scope[] scopes = ServiceRequest.emptyScopes;
                    Bundle extras = new Bundle();
                    FeatureInfo[] defaultFeatures = ServiceRequest.emptyFeatures;
                    FeatureInfo[] apiFeatures = defaultFeatures;
                    int requestVersion = 0;
                    int serviceId = 0;
                    int clientVersion = 0;
                    boolean requestingTelemetry = false;
                    int apiVersion = 0;
                    boolean connectionless = false;
                    String packageName = null;
                    IBinder binder = null;
                    Account requestAccount = null;
                    String attributionTag = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                requestVersion = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            case '\u0002':
                                serviceId = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            case '\u0003':
                                clientVersion = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            case '\u0004':
                                packageName = GatewayUrls.readString(parcel, readInt);
                                continue;
                            case '\u0005':
                                {
                                    int size = GatewayUrls.readSize(parcel, readInt);
                                    int position = parcel.dataPosition();
                                    if (size == 0) {
                                        binder = null;
                                        continue;
                                    }
                                    binder = parcel.readStrongBinder();
                                    parcel.setDataPosition(position + size);
                                    continue;
                                }
                            case '\u0006':
                                scopes = (Scope[]) GatewayUrls.readParcelableArray(parcel, readInt, Scope.CREATOR);
                                continue;
                            case '\u0007':
                                extras = GatewayUrls.readBundle(parcel, readInt);
                                continue;
                            case '\b':
                                requestAccount = (Account) GatewayUrls.readParcelable(parcel, readInt, Account.CREATOR);
                                continue;
                            case '\n':
                                defaultFeatures = (FeatureInfo[]) GatewayUrls.readParcelableArray(parcel, readInt, FeatureInfo.CREATOR);
                                continue;
                            case '\u000b':
                                apiFeatures = (FeatureInfo[]) GatewayUrls.readParcelableArray(parcel, readInt, FeatureInfo.CREATOR);
                                continue;
                            case '\f':
                                requestingTelemetry = GatewayUrls.readBoolean(parcel, readInt);
                                continue;
                            case '\r':
                                apiVersion = GatewayUrls.readInt(parcel, readInt);
                                continue;
                            case '\u000e':
                                connectionless = GatewayUrls.readBoolean(parcel, readInt);
                                continue;
                            case '\u000f':
                                attributionTag = GatewayUrls.readString(parcel, readInt);
                                continue;
                            default:
                                GatewayUrls.skipField(parcel, readInt);
                                continue;
                        }
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new ServiceRequest(requestVersion, serviceId, clientVersion, packageName, binder, scopes, extras, requestAccount, defaultFeatures, apiFeatures, requestingTelemetry, apiVersion, connectionless, attributionTag);
                }
            case 7:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    int statusCode = 0;
                    String message = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char field = (char) readInt;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    if (field != '\u0004') {
                                        GatewayUrls.skipField(parcel, readInt);
                                        continue;
                                    }
                                    message = GatewayUrls.readString(parcel, readInt);
                                    continue;
                                }
                                pendingIntent = (PendingIntent) GatewayUrls.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                                continue;
                            }
                            statusCode = GatewayUrls.readInt(parcel, readInt);
                            continue;
                        }
                        version = GatewayUrls.readInt(parcel, readInt);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new ConnectionStatus(version, statusCode, pendingIntent, message);
                }
            case 8:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    long longVersion = -1L;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char field = (char) readInt;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    GatewayUrls.skipField(parcel, readInt);
                                    continue;
                                }
                                GatewayUrls.checkSize(parcel, readInt, 8);
                                longVersion = parcel.readLong();
                                continue;
                            }
                            version = GatewayUrls.readInt(parcel, readInt);
                            continue;
                        }
                        name = GatewayUrls.readString(parcel, readInt);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new FeatureInfo(name, version, longVersion);
                }
            case 9:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    int resultCode = 0;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char field = (char) readInt;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    GatewayUrls.skipField(parcel, readInt);
                                    continue;
                                }
                                intent = (Intent) GatewayUrls.readParcelable(parcel, readInt, Intent.CREATOR);
                                continue;
                            }
                            resultCode = GatewayUrls.readInt(parcel, readInt);
                            continue;
                        }
                        version = GatewayUrls.readInt(parcel, readInt);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new AccountResult(version, resultCode, intent);
                }
            case 10:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    ArrayList<String> grantedScopes = null;
                    String token = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char field = (char) readInt;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                GatewayUrls.skipField(parcel, readInt);
                                continue;
                            }
                            token = GatewayUrls.readString(parcel, readInt);
                            continue;
                        }
                        int size = GatewayUrls.readSize(parcel, readInt);
                        int position = parcel.dataPosition();
                        if (size == 0) {
                            grantedScopes = null;
                            continue;
                        }
                        grantedScopes = parcel.createStringArrayList();
                        parcel.setDataPosition(position + size);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new ScopeListResult(grantedScopes, token);
                }
            case 11:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char field = (char) readInt;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                GatewayUrls.skipField(parcel, readInt);
                                continue;
                            }
                            accountResult = (SignInAccountResult) GatewayUrls.readParcelable(parcel, readInt, SignInAccountResult.CREATOR);
                            continue;
                        }
                        version = GatewayUrls.readInt(parcel, readInt);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new SignInRequest(version, accountResult);
                }
            case 12:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    ResolveAccountResponse resolveAccountResponse = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char field = (char) readInt;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    GatewayUrls.skipField(parcel, readInt);
                                    continue;
                                }
                                resolveAccountResponse = (ResolveAccountResponse) GatewayUrls.readParcelable(parcel, readInt, ResolveAccountResponse.CREATOR);
                                continue;
                            }
                            connectionStatus = (ConnectionStatus) GatewayUrls.readParcelable(parcel, readInt, ConnectionStatus.CREATOR);
                            continue;
                        }
                        version = GatewayUrls.readInt(parcel, readInt);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new SignInResponse(version, connectionStatus, resolveAccountResponse);
                }
            case 13:
                return new ParcelRecord(parcel);
            case 14:
                {
                    com.google.android.material.datepicker.p_2 startMonth = (com.google.android.material.datepicker.p_2) parcel.readParcelable(com.google.android.material.datepicker.p_2.class
                            .getClassLoader());
                    com.google.android.material.datepicker.p_2 endMonth = (com.google.android.material.datepicker.p_2) parcel.readParcelable(com.google.android.material.datepicker.p_2.class
                            .getClassLoader());
                    com.google.android.material.datepicker.p_2 openMonth = (com.google.android.material.datepicker.p_2) parcel.readParcelable(com.google.android.material.datepicker.p_2.class
                            .getClassLoader());
                    com.google.android.material.datepicker.b_2 validator = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class
                            .getClassLoader());
                    int readInt = parcel.readInt();
                    return new com.google.android.material.datepicker.c_2(startMonth, endMonth, validator, openMonth, readInt);
                }
            case 15:
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            case 16:
                return com.google.android.material.datepicker.p_2.a(parcel.readInt(), parcel.readInt());
            case 17:
                return new com.google.android.material.timepicker.g_2(parcel);
            default:
                {
                    int end = GatewayUrls.readHeader(parcel);
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        if ((char) readInt != '\u0002') {
                            GatewayUrls.skipField(parcel, readInt);
                            continue;
                        }
                        bundle = GatewayUrls.readBundle(parcel, readInt);
                    }
                    GatewayUrls.checkEnd(parcel, end);
                    return new BundleHolder(bundle);
                }
        }
    }

    @Override
    public final Object[] newArray(int i)
    {
        switch (type) {
            case 0:
                return new MethodInvocation[i];
            case 1:
                return new SignInAccountResult[i];
            case 2:
                return new ResolveAccountResponse[i];
            case 3:
                return new RootTelemetryConfig[i];
            case 4:
                return new ConnectionInfo[i];
            case 5:
                return new ConnectionTelemetryConfig[i];
            case 6:
                return new ServiceRequest[i];
            case 7:
                return new ConnectionStatus[i];
            case 8:
                return new FeatureInfo[i];
            case 9:
                return new AccountResult[i];
            case 10:
                return new ScopeListResult[i];
            case 11:
                return new SignInRequest[i];
            case 12:
                return new SignInResponse[i];
            case 13:
                return new ParcelRecord[i];
            case 14:
                return new com.google.android.material.datepicker.c_2[i];
            case 15:
                return new com.google.android.material.datepicker.d_2[i];
            case 16:
                return new com.google.android.material.datepicker.p_2[i];
            case 17:
                return new com.google.android.material.timepicker.g_2[i];
            default:
                return new BundleHolder[i];
        }
    }

    public ParcelCreators(int type)
    {
        this.type = type;
    }
}
