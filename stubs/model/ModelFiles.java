// Stand-in for the Facebook SDK's model file helper; the app has no model folder.
package model;

import java.io.File;

public class ModelFiles {

    public static File getDirectory() {
        throw new UnsupportedOperationException();
    }
}
