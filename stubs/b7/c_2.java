// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (R8 name).
package b7;

public interface c_2 {
    void a(b_2 status);
}
