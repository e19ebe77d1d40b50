// Stand-in for the Facebook SDK's instrument report data.
package instrument;

public class InstrumentReport {
    public String fileName;
}
