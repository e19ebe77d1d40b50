// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (R8 name): a() failed, b() loaded.
package g7;

public abstract class b_2 {
    public abstract void a(w6.j_2 loadAdError);

    public abstract void b(Object ad);
}
