// Stand-in for Play Core's Task (R8 name p): a task that never completes, since Play Core isn't
// available here.
package com.google.android.play.core.tasks;

public class p<T> {
}
