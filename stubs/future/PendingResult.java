/* Stand-in for the ad SDK's internals, which are not published as a package: members called only. */
package future;

public interface PendingResult {
}
