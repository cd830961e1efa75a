/*
 * Base activity for the test screen. Its constructor registers TestKotContextListener so injection
 * happens when the context becomes available. generatedComponent lazily creates one component
 * manager and returns its component on every call.
 */
package com.valmerix.ui;

import androidx.lifecycle.ViewModelProvider;

import com.valmerix.ui.base.BaseActivityKot;

public abstract class Hilt_TestKotActivity
        extends BaseActivityKot implements dagger.hilt.internal.b {
                
                /**
                 * Volatile so the double-checked creation below publishes a completely constructed
                 * manager to other threads.
                 */
                public volatile dagger.hilt.android.internal.managers.a activityComponentManager;
                
                public final Object componentManagerLock = new Object();
                
                /**
                 * Owned by TestKotContextListener, which checks and sets it; this class never
                 * changes it.
                 */
                public boolean injected = false;
                
                public Hilt_TestKotActivity() {
                                super();
                                addOnContextAvailableListener(new TestKotContextListener(this));
                }
                @Override
                public final Object generatedComponent() {
                                // The outer null check avoids taking the lock on every call. The
                                // inner one keeps threads that waited on the lock from creating a
                                // second manager.
                                if (activityComponentManager == null) {
                                                synchronized (componentManagerLock) {
                                                                if (activityComponentManager == null) {
                                                                                activityComponentManager = new dagger.hilt.android.internal.managers.a(this);
                                                                }
                                                }
                                }
                                return activityComponentManager.generatedComponent();
                }
                @Override
                public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                                return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
                }
}
