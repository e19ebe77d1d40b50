// Stand-in for the Facebook SDK's model manager task data.
package model;

public class ModelManager {
    public static class Task {
        public String useCase;
        public int versionId;
        public String rulesUri;
    }
}
