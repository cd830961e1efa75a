package com.valmerix.Course

import android.content.ContentResolver
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that stores the read status of the current course details. */
class UpdateReadStatusSuspendLambda(
    private val courseViewModel: CourseViewModeln,
    private val contentResolver: ContentResolver
) : suspend (CoroutineScope) -> Unit {

    /**
     * courseDetails.value is read when the coroutine runs, not when this object is created.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        courseViewModel.saveCourseDetails(
            courseViewModel.courseDetails.value,
            contentResolver,
            courseViewModel.courseId
        )
    }
}
