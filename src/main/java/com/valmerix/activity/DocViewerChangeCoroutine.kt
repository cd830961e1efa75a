package com.valmerix.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DocViewerChangeCoroutine(val activity: DocViewerActivity) : suspend (CoroutineScope) -> Unit {

    // Starts loading the content's extra details in the activity's scope
    override suspend fun invoke(scope: CoroutineScope) {
        // The load runs as its own coroutine in the activity's scope, so invoke returns without
        // waiting for it.
        activity.lifecycleScope.launch { ContentExtraDetailsCoroutine(activity).invokeSuspend() }
    }
}
