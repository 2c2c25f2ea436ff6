/* Stand-in for the ad SDK's internals, which are not published as a package: members called only. */
package payload;

import android.os.Parcelable;

public interface AdPayload extends Parcelable {
}
