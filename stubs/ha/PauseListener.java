// Stand-in for PRDownloader's Pause listener (R8 name ha.PauseListener); it has no methods to call.
package ha;

public interface PauseListener {
}
