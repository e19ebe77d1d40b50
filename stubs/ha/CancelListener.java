// Stand-in for PRDownloader's Cancel listener (R8 name ha.CancelListener); it has no methods to call.
package ha;

public interface CancelListener {
}
