/*
 * Gives a fragment a lazily built component manager and a one-time injection that runs from
 * onAttach. The first attach or getContext call builds the wrapped context and reads the
 * getContext flag, and later calls reuse both. getContext and onGetLayoutInflater hand out wrapped
 * contexts. inject and generatedComponent reach the component through getComponentManager, which
 * creates the manager at most once.
 */
package com.valmerix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.i0;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Fragment base that injects itself through FragmentComponent on attach. It hands out a context
 * and inflater wrapped in ViewComponentManager.FragmentContextWrapper, which carries a reference
 * to this fragment.
 */
public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.b {
                
                /**
                 * Built once and kept for the fragment's lifetime. onAttach(Activity) compares the
                 * activity behind it with the newly attached activity.
                 */
                private ContextWrapper componentContext;
                private volatile FragmentComponentManager componentManager;
                private final Object componentManagerLock = new Object();
                /**
                 * Captured together with componentContext and never refreshed; getContext consults
                 * it while the fragment is unattached.
                 */
                private boolean disableGetContextFix;
                private boolean injected = false;
                public InjectableFragment() {
                                super();
                }
                public InjectableFragment(@LayoutRes int contentLayoutId) {
                                super(contentLayoutId);
                }
                private void initializeComponentContext() {
                                // Once set, the wrapper and the flag are never rebuilt, even if
                                // the fragment is later attached to a different context.
                                if (componentContext == null) {
                                                componentContext = new FragmentContextWrapper(super.getContext(),
                                                                                this);
                                                disableGetContextFix = dagger.hilt.android.flags.a.a(super.getContext());
                                }
                }
                public dagger.hilt.internal.b componentManager() {
                                return getComponentManager();
                }
                @Override
                public void onAttach(@NonNull Activity activity) {
                                super.onAttach(activity);
                                ContextWrapper wrappedActivity = componentContext;
                                // The condition passed here holds on the first attach, when there
                                // is no wrapper yet, or when the earlier wrapper resolves to this
                                // same activity.
                                i0.t(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");initializeComponentContext();
                                // When both onAttach overloads run during one attach, the injected
                                // flag lets only the first call inject.
                                inject();
                }
                @Override
                public void onAttach(@NonNull Context context) {
                                super.onAttach(context);
                                // Same order as the other overload: superclass first, then the
                                // wrapper, then injection.
                                initializeComponentContext();
                                inject();
                }
                // Runs the injection only once per instance
                public void inject() {
                                // The flag is set before the component's inject runs, so a
                                // throwing injection is not retried.
                                if (!injected) {
                                                injected = true;
                                                ((FragmentComponent) generatedComponent()).inject();
                                }
                }    
                @NonNull
                @Override
                public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
                                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                                // Each call wraps the inflater's context in a fresh
                                // FragmentContextWrapper, so views inflated with the clone get a
                                // context that carries this fragment.
                                return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                }     
                @Override
                public final Object generatedComponent() {
                                // Creates the manager on first use.
                                return getComponentManager().generatedComponent();
                }    
                public FragmentComponentManager createComponentManager() {
                                // Non-final so subclasses can supply another manager;
                                // getComponentManager calls it at most once per instance.
                                return new FragmentComponentManager(this);
                }    
                // Before attachment, returns null unless the getContext fix is disabled
                @Override
                public Context getContext() {
                                // Once attached, super.getContext() is non-null, and this method
                                // returns the wrapper rather than the raw host context.
                                if (super.getContext() == null && !disableGetContextFix) {
                                                return null;
                                }
                                initializeComponentContext();
                                return componentContext;
                }     
                @NonNull
                @Override
                public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                                return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
                }
                public final FragmentComponentManager getComponentManager() {
                                // Double-checked locking on the volatile field: the outer check
                                // avoids the lock after creation, and the inner one stops two
                                // threads from both creating a manager.
                                if (componentManager == null) {
                                                synchronized (componentManagerLock) {
                                                                if (componentManager == null) {
                                                                                componentManager = createComponentManager();
                                                                }
                                                }
                                }
                                return componentManager;
                }
}
