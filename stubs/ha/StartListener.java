// Stand-in for PRDownloader's Start listener (R8 name ha.StartListener); it has no methods to call.
package ha;

public interface StartListener {
}
