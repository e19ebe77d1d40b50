// Stand-in for a Google Mobile Ads flag (R8 name).
package e8;

public class hn {
}
