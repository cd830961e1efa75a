package com.valmerix.fragment;

/**
 * Learn tab of the home screen, under the name the home screen's pager and several handlers use;
 * the tab itself is LearnFragment. Its view scrolls in mScroll, which the home screen scrolls back
 * to the top when the tab is tapped again.
 */
public class LearnFragmentNew extends LearnFragment {

    /**
     * Hands each value a LiveData delivers to handler.
     */
    public static class CallbackObserver implements androidx.lifecycle.Observer<Object> {
        private final kotlin.jvm.functions.Function1<Object, kotlin.Unit> handler;

        public CallbackObserver(kotlin.jvm.functions.Function1<Object, kotlin.Unit> handler) {
            this.handler = handler;
        }

        @Override
        public void onChanged(Object value) {
            handler.invoke(value);
        }
    }
}
