/*
 * Turns parcels back into objects for many parcelable types through one Parcelable.Creator whose
 * int a, fixed at construction, picks the type. createFromParcel and newArray switch on the same
 * a, so each index must name the same type in both; any a outside 0 to 28 falls to the last type.
 * Most cases hand the parcel to a constructor that reads it. Case 1 rebuilds a compat media
 * description from the framework one, and cases 24, 25, 27, 28 and the default walk a field-tagged
 * layout, filling locals by field id before building the object.
 */
package android.support.v4.media;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.j_2;
import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.t0_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.v0_2;
import androidx.versionedparcelable.ParcelImpl;

import c.e_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import f1.l1_2;
import f1.m1_2;
import f1.y_2;

import fb.a0_2;

import java.util.ArrayList;

import p1.k_2;

import r0.l_2;

import app.signin.parcel.i_2;

// Creator shared by several parcelable types; the field a selects the type.
public final class a_2 implements Parcelable.Creator {
    /**
     * Set once by the constructor and read by both switches; 0 to 28 each name one type, and every
     * other value, negatives included, selects y3.l_2.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Dispatches on a; each branch must read the parcel in the order and layout its type was
        // written with, since the parcel keeps one read position shared by all reads.
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                // The framework description is read first; a null result leaves result null, and
                // the method returns null.
                Object platformDescription = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat result = null;
                if (platformDescription != null) {
                    MediaDescription mediaDescription = (MediaDescription) platformDescription;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    Uri uri = null;
                    // The media URI travels inside extras under a fixed key, so it can only be
                    // found when extras exist; the class loader is set first because it governs
                    // how the bundle unparcels its values.
                    if (extras != null) {
                        extras.setClassLoader(e4.a_2.class.getClassLoader());
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    Uri mediaUri = uri;
                    // mediaUri is non-null only when extras was non-null, so extras can be used
                    // here. When the URI key and the flag key are the bundle's only two entries,
                    // extras existed just to carry them and becomes null; otherwise both keys are
                    // removed so only the sender's own entries remain. Example: {MEDIA_URI,
                    // NULL_BUNDLE_FLAG} gives null, {MEDIA_URI, k} gives {k}.
                    if (mediaUri != null) {
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // A URI found in extras wins; without one, the framework description's own
                    // media URI is used.
                    MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, mediaUri != null ? mediaUri : mediaDescription.getMediaUri());
                    // The parsed framework object is also kept on the result in field s.
                    compat.s = platformDescription;
                    result = compat;
                }
                return result;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // The int and the float are read in that order, matching the order they were
                // written.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 4:
                return new MediaSessionCompat$QueueItem(parcel);
            case 5:
                return new MediaSessionCompat$ResultReceiverWrapper(parcel);
            case 6:
                // The token wraps whatever parcelable comes next, read with a null class loader.
                return new MediaSessionCompat$Token(parcel.readParcelable(null));
            case 7:
                return new ParcelableVolumeInfo(parcel);
            case 8:
                return new PlaybackStateCompat(parcel);
            case 9:
                return new e_2(parcel);
            case 10:
                return new androidx.activity.result.a_2(parcel);
            case 11:
                return new j_2(parcel);
            case 12:
                return new m_2(parcel);
            case 13:
                return new t0_2(parcel);
            case 14:
                return new l_2(parcel);
            case 15:
                return new androidx.fragment.app.b_2(parcel);
            case 16:
                return new m0_2(parcel);
            case 17:
                return new r0_2(parcel);
            case 18:
                return new v0_2(parcel);
            case 19:
                return new y_2(parcel);
            case 20:
                return new l1_2(parcel);
            case 21:
                return new m1_2(parcel);
            case 22:
                return new k_2(parcel);
            case 23:
                return new ParcelImpl(parcel);
            case 24:
                // Reads GoogleSignInAccount from a tagged layout: the value from a0_2.O bounds the
                // loop as an end position, each field starts with an int header whose low 16 bits
                // (the char cast) give the field id, and the matching branch reads that field.
                // Fields that never appear keep their starting value, 0 or null; a parcel with
                // only fields 2 and 4 yields an account with id and email set and everything else
                // empty.
                int accountEnd = a0_2.O(parcel);
                int versionCode = 0;
                Uri photoUrl = null;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                String serverAuthCode = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String obfuscatedIdentifier = null;
                String familyName = null;
                long expirationTimeSecs = 0;
                while (parcel.dataPosition() < accountEnd) {
                    int header = parcel.readInt();
                    // Field ids 1 to 12 map to the constructor's arguments; any other id is handed
                    // to a0_2.L with its header.
                    switch ((char) header) {
                        case 1:
                            versionCode = a0_2.H(parcel, header);
                            break;
                        case 2:
                            id = a0_2.m(parcel, header);
                            break;
                        case 3:
                            idToken = a0_2.m(parcel, header);
                            break;
                        case 4:
                            email = a0_2.m(parcel, header);
                            break;
                        case 5:
                            displayName = a0_2.m(parcel, header);
                            break;
                        case 6:
                            photoUrl = (Uri) a0_2.k(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = a0_2.m(parcel, header);
                            break;
                        case '\b':
                            // 8 is the byte width of the long read next.
                            a0_2.Q(parcel, header, 8);
                            expirationTimeSecs = parcel.readLong();
                            break;
                        case '\t':
                            obfuscatedIdentifier = a0_2.m(parcel, header);
                            break;
                        case '\n':
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            // Scopes are read as a typed list only when the field's size is
                            // nonzero; the position is then set to size bytes past where the list
                            // began, whatever the list read consumed. A size of 0 leaves
                            // grantedScopes null.
                            int size = a0_2.I(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                grantedScopes = parcel.createTypedArrayList(creator);
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            } else {
                                grantedScopes = null;
                                break;
                            }
                        case 11:
                            givenName = a0_2.m(parcel, header);
                            break;
                        case '\f':
                            familyName = a0_2.m(parcel, header);
                            break;
                        default:
                            a0_2.L(parcel, header);
                            break;
                    }
                }
                // Runs after the loop with the same end value that bounded it.
                a0_2.q(parcel, accountEnd);
                // Argument order follows the constructor, not the field ids: expirationTimeSecs
                // (field 8) comes before field 9, and the scope list (field 10) comes after field
                // 9's string.
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
            case 25:
                // Same tagged walk with one field: id 1 holds an Intent, and every other id goes
                // to a0_2.L; with no field 1, the wrapper gets a null Intent.
                int intentEnd = a0_2.O(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < intentEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        a0_2.L(parcel, header);
                    } else {
                        intent = (Intent) a0_2.k(parcel, header, Intent.CREATOR);
                    }
                }
                a0_2.q(parcel, intentEnd);
                return new u3.a_2(intent);
            case 26:
                // The object is built from a single binder read from the parcel.
                return new u3.e_2(parcel.readStrongBinder());
            case 27:
                // Field 1 is the version code and field 2 the scope URI string; missing fields
                // leave 0 and null.
                int scopeEnd = a0_2.O(parcel);
                int scopeVersionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < scopeEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            a0_2.L(parcel, header);
                        } else {
                            scopeUri = a0_2.m(parcel, header);
                        }
                    } else {
                        scopeVersionCode = a0_2.H(parcel, header);
                    }
                }
                a0_2.q(parcel, scopeEnd);
                return new Scope(scopeVersionCode, scopeUri);
            case 28:
                // Status uses ids 1 to 4 for code, message, pending intent and connection result,
                // and 1000 for the version code, so a field tagged 1000 fills statusVersionCode,
                // not statusCode.
                int statusEnd = a0_2.O(parcel);
                int statusVersionCode = 0;
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                v3.a_2 connectionResult = null;
                while (parcel.dataPosition() < statusEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 1000) {
                                        a0_2.L(parcel, header);
                                    } else {
                                        statusVersionCode = a0_2.H(parcel, header);
                                    }
                                } else {
                                    connectionResult = (v3.a_2) a0_2.k(parcel, header, v3.a_2.CREATOR);
                                }
                            } else {
                                pendingIntent = (PendingIntent) a0_2.k(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            statusMessage = a0_2.m(parcel, header);
                        }
                    } else {
                        statusCode = a0_2.H(parcel, header);
                    }
                }
                a0_2.q(parcel, statusEnd);
                return new Status(statusVersionCode, statusCode, statusMessage, pendingIntent, connectionResult);
            default:
                // Any a other than 0 to 28 lands here and reads a version code (field 1) and a
                // list of i_2 items (field 2) into y3.l_2; as with the scope list, a zero size
                // leaves items null and a nonzero size moves the position past the field.
                int listEnd = a0_2.O(parcel);
                int listVersionCode = 0;
                ArrayList items = null;
                while (parcel.dataPosition() < listEnd) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            a0_2.L(parcel, header);
                        } else {
                            Parcelable.Creator<i_2> creator = i_2.CREATOR;
                            int size = a0_2.I(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                items = parcel.createTypedArrayList(creator);
                                parcel.setDataPosition(dataPosition + size);
                            } else {
                                items = null;
                            }
                        }
                    } else {
                        listVersionCode = a0_2.H(parcel, header);
                    }
                }
                a0_2.q(parcel, listEnd);
                return new y3.l_2(listVersionCode, items);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Must mirror createFromParcel case for case: a given a allocates arrays of the type it
        // builds, and the default allocates y3.l_2 arrays.
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat$MediaItem[size];
            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new MediaSessionCompat$QueueItem[size];
            case 5:
                return new MediaSessionCompat$ResultReceiverWrapper[size];
            case 6:
                return new MediaSessionCompat$Token[size];
            case 7:
                return new ParcelableVolumeInfo[size];
            case 8:
                return new PlaybackStateCompat[size];
            case 9:
                return new e_2[size];
            case 10:
                return new androidx.activity.result.a_2[size];
            case 11:
                return new j_2[size];
            case 12:
                return new m_2[size];
            case 13:
                return new t0_2[size];
            case 14:
                return new l_2[size];
            case 15:
                return new androidx.fragment.app.b_2[size];
            case 16:
                return new m0_2[size];
            case 17:
                return new r0_2[size];
            case 18:
                return new v0_2[size];
            case 19:
                return new y_2[size];
            case 20:
                return new l1_2[size];
            case 21:
                return new m1_2[size];
            case 22:
                return new k_2[size];
            case 23:
                return new ParcelImpl[size];
            case 24:
                return new GoogleSignInAccount[size];
            case 25:
                return new u3.a_2[size];
            case 26:
                return new u3.e_2[size];
            case 27:
                return new Scope[size];
            case 28:
                return new Status[size];
            default:
                return new y3.l_2[size];
        }
    }
}
