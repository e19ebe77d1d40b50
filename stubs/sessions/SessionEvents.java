// Stand-in for ExoPlayer's DRM session event listener as these calls use it (no window index or period id).
package sessions;

public final class SessionEvents {
    public interface Dispatcher {
        void onLoaded();

        void onRemoved();

        void onSessionError(Exception error);
    }
}
