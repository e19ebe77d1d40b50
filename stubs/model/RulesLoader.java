// Stand-in for the Facebook SDK's callback that loads a downloaded rules file; this app loads no rules.
package model;

import java.io.File;

import download.FileDownloadTask;

public class RulesLoader implements FileDownloadTask.Callback {
    public final ModelManager.Task task;
    public final Model model;

    public RulesLoader(ModelManager.Task task, Model model) {
        this.task = task;
        this.model = model;
    }

    @Override
    public void loadRules(File file) {
        throw new UnsupportedOperationException();
    }
}
