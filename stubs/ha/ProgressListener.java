// Stand-in for PRDownloader's Progress listener (R8 name ha.ProgressListener); it has no methods to call.
package ha;

public interface ProgressListener {
}
