// Stand-in for the Firebase transport runtime's Uploader (internal names as called). There is
// nothing to upload: i is its client health recorder, whose b does nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class m {
    public final Recorder i = new Recorder();

    public static class Recorder {
        public void b() {
        }
    }
}
