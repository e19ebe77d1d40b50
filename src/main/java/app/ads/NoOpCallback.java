/*
 * Shared singleton b7.c_2 whose a method ignores its argument.
 */
package app.ads;

public final class NoOpCallback implements b7.c_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void a(b7.b_2 it) {
    }
}
