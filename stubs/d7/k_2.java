// Stand-in for Google Mobile Ads' ClientApi (R8 name).
package d7;

public class k_2 {
}
