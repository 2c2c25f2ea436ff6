/*
 * Drives a listener built on a local Binder and checks that each call arrives as a transaction
 * whose code and arguments, in order, match the expected strings. A second test expects o00.a.f to
 * return a PendingResult as it is and to throw ClassCastException for any other object.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import future.PendingResult;
import payload.AdPayload;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {

    /**
     * The interface name every parcel must start with; enforceInterface throws if the token
     * differs.
     */
    private static final String LISTENER =
            "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener";

    /** Records each transaction as its code followed by the arguments it carries. */
    private static final class Recorder extends Binder {
        final List<String> calls = new ArrayList<>();
        /**
         * One letter per argument to read: i for an int, s for a string, any other letter for a
         * strong binder. It is set before each call because the parcel carries no types.
         */
        String shape = "";

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(LISTENER);
            StringBuilder call = new StringBuilder().append(code);
            for (char c : shape.toCharArray()) {
                call.append(' ').append(c == 'i' ? String.valueOf(data.readInt())
                        : c == 's' ? data.readString() : String.valueOf(data.readStrongBinder()));
            }
            calls.add(call.toString());
            // Writing no exception lets the sender's reply read find no error.
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void eachCallGoesOutAsItsCodeWithItsArgumentsInOrder() {
        Recorder binder = new Recorder();
        Binder handleBinder = new Binder();
        ll listener = new ll(binder);
        AdPayload payload = new AdPayload() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(42);
            }
        };
        // The lambda is the asBinder method of IInterface, returning handleBinder so that the
        // recorded binder argument can be compared with it.
        hh handle = () -> handleBinder;

        // The shape is still empty, so only the code is recorded: "11".
        listener.r();
        binder.shape = "i";
        listener.z(7);
        binder.shape = "s";
        listener.b0("ad");
        binder.shape = "is";
        // The shape is "is" because the expected record holds the int before the string: "22 3
        // reason".
        listener.V1("reason", 3);
        binder.shape = "ss";
        listener.o3("first", "second");
        binder.shape = "ii";
        // The expected "23 1 42" has a 1 before the 42 that the payload writes.
        listener.E2(payload);
        binder.shape = "bs";
        listener.Q0(handle, "name");

        assertEquals(List.of("11", "3 7", "21 ad", "22 3 reason", "9 first second", "23 1 42",
                "10 " + handleBinder + " name"), binder.calls);
    }

    @Test
    public void o00PassesAPendingResultThroughAndRejectsAnythingElse() {
        PendingResult result = new PendingResult() { };
        assertSame(result, o00.a.f(result));
        assertThrows(ClassCastException.class, () -> o00.a.f("not a result"));
    }
}
